package app.buffer;

import bytes.ByteStrings;

public abstract class Base642 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Reads ByteString.EMPTY so that ByteString is initialised first.
        ByteString empty = ByteString.EMPTY;
        // The standard alphabet has 64 characters, so each 6-bit value from 0 to 63 selects one
        // output byte.
        STANDARD_ALPHABET = ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // URL-safe alphabet: encoded, but the result is not kept.
        ByteStrings.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
