/*
 * Declares a byte source that adds buffered, typed reads on top of Source and the NIO
 * ReadableByteChannel contract. Callers can test for data with exhausted() or request(), insist on
 * it with require(), search with the indexOf methods and rangeEquals, read bytes, numbers, strings
 * or lines, and match against an Options table with select().
 */
package app.buffer;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import okio.Buffer;
import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted();

    long indexOfByteString(ByteString bytes);

    long indexOfElement(ByteString targetBytes);

    java.io.InputStream inputStream();

    boolean rangeEquals(long offset, ByteString bytes);

    long readAll(Buffer sink);

    byte readByte();

    byte[] readByteArray();

    ByteString readByteString();

    ByteString readByteString(long byteCount);

    long readHexadecimalUnsignedLong() throws EOFException;

    int readInt();

    short readShort();

    String readString(Charset charset);

    String readUtf8LineStrict() throws EOFException;

    String readUtf8LineStrict(long limit) throws EOFException;

    int select(Options options);

    boolean request(long byteCount);

    void require(long byteCount);

    void skip(long byteCount);
}
