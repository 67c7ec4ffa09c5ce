/*
 * Declares a closeable byte source that reads into a supplied Buffer.
 */
package app.buffer;

import java.io.Closeable;
import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
