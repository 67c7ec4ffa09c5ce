/*
 * Declares a byte sink that adds buffered, typed writes on top of the plain Sink and the NIO
 * WritableByteChannel contract. Every write method except writeAll returns the sink itself, so
 * calls can be chained, and buffer() exposes the okio Buffer underneath.
 */
package app.buffer;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    BufferedSink write(byte[] source);

    BufferedSink write(ByteString byteString);

    long writeAll(Source source);

    BufferedSink writeByte(int b);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeHexadecimalUnsignedLong(long v);

    BufferedSink writeInt(int i);

    BufferedSink writeRange(int offset, int byteCount, byte[] source);

    BufferedSink writeShort(int s);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);
}
