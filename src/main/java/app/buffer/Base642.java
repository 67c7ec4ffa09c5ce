package app.buffer;

import okio.ByteString;

public abstract class Base642 {
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Reads ByteString.EMPTY so that ByteString is initialised first.
        ByteString empty = ByteString.EMPTY;
        // The standard alphabet has 64 characters, so each 6-bit value from 0 to 63 selects one
        // output byte.
        STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // URL-safe alphabet: encoded, but the result is not kept.
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
