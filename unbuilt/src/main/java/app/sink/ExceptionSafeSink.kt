package app.sink

import java.io.IOException
import app.buffer.b_2
import app.buffer.g_2
import app.buffer.k_2

/**
 * Forwarding sink that reports the first IOException to onException instead of throwing it. After
 * that, writes are dropped and close and flush do nothing.
 */
class ExceptionSafeSink(
    delegate: b_2,
    val onException: (IOException) -> Unit
) : k_2(delegate) {
    var failed = false

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun write(source: g_2, byteCount: Long) {
        if (failed) {
            // Consume the bytes even though nothing is written, so the caller's buffer still
            // advances by byteCount.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
