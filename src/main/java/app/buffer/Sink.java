/*
 * Declares a closeable, flushable byte sink that takes a given count of bytes from a Buffer.
 */
package app.buffer;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
