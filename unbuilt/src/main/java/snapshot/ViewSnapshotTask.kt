/*
 * A Callable whose work is chosen by kind. It is also a ValueMapper whose apply ignores its input
 * and returns source. For kind 2, it renders a view into a low-quality JPEG and returns it as a
 * Base64 string; it holds the view only through a WeakReference, so a pending task does not keep
 * the view reachable.
 */
package snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import diskcache.FlushableBuffer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import mapping.ValueMapper
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

// kind selects the task: 0 wraps a JS reply proxy, 1 trims the cache, 2 snapshots the view
class ViewSnapshotTask(
    val source: Any?,
    val kind: Int,
) : Callable<Any?>, ValueMapper {

    /**
     * The kind 2 branch casts source to WeakReference<View>, and this constructor supplies exactly
     * that.
     */
    constructor(rootView: View) : this(WeakReference(rootView), 2)

    /**
     * t is discarded, and source comes back whatever kind is.
     */
    override fun apply(t: Any?): Any? = source

    @Throws(IOException::class)
    override fun call(): Any? = when (kind) {
        0 -> {
            val holder = source as JsReplyProxyBoundaryInterface
            JsReplyProxyAdapter(holder)
        }

        1 -> {
            val buffer = source as FlushableBuffer
            // Holding the buffer's monitor keeps trim and rebuild from interleaving with other
            // code synchronized on the same buffer; with a null writer, nothing is done.
            synchronized(buffer) {
                if (buffer.writer != null) {
                    buffer.trim()
                    if (buffer.needsRebuild()) {
                        buffer.rebuild()
                        // pendingOps is reset only after a rebuild, so a trim alone leaves the
                        // count unchanged.
                        buffer.pendingOps = 0
                    }
                }
            }
            null
        }

        2 -> {
            val view = (source as WeakReference<View>).get()
            // A view that has been garbage collected, or one with zero width or height, yields an
            // empty string; createBitmap throws on a zero dimension.
            when {
                view == null -> ""
                view.width == 0 || view.height == 0 -> ""
                else -> {
                    val bitmap = Bitmap.createBitmap(
                        view.width,
                        view.height,
                        Bitmap.Config.RGB_565,
                    )
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)

                    ByteArrayOutputStream().let { baos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos)
                        Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                    }
                }
            }
        }

        else -> source
    }
}
