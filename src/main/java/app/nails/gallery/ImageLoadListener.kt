/*
 * Routes Glide's completion callbacks to one of two consumers, chosen by the constructor. With a
 * StackAdapter, the adapter's hooks are called and Glide fills the view as usual. With a coroutine
 * ProducerScope, the scope receives one Success and is then closed, or is closed with the load
 * error. Because the primary constructor is private, kind is only ever 0 (adapter plus a
 * NailRecord) or 1 (producer, no record).
 */
package app.nails.gallery

import android.graphics.drawable.Drawable
import app.image.Success
import app.util.AnalyticsLogger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ralvolio.naillibrary.model.NailRecord
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import timber.log.Timber

class ImageLoadListener private constructor(val kind: Int, val source: Any, val record: Any?) : RequestListener<Drawable> {

    constructor(producerScope: ProducerScope<Success>) : this(1, producerScope, null)
    constructor(adapter: StackAdapter, record: NailRecord) : this(0, adapter, record)

    /**
     * Returning false lets Glide still set the drawable on its target. Returning true tells Glide
     * the listener consumed it, so in the producer case the view target is not updated.
     */
    fun onDrawableReady(drawable: Drawable): Boolean {
        when (kind) {
            0 -> {
                val adapter = source as StackAdapter
                adapter.onImageLoaded?.invoke()
                return false
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val producerScope = source as ProducerScope<Success>
                producerScope.trySendBlocking(Success(drawable))
                // Closing right after the send means the channel yields exactly one value.
                producerScope.close(null)
                return true
            }
        }
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                Timber.d(e)
                val adapter = source as StackAdapter
                adapter.onImageLoadFailed?.invoke(record as NailRecord, e)
                AnalyticsLogger.logErrorEvent("failed_to_load_nails_image", record as NailRecord, e)
                return false
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val producerScope = source as ProducerScope<Success>
                // Closing with the exception ends the channel with that error as cause. Returning
                // false still lets Glide apply its error handling to the target.
                producerScope.close(e)
                return false
            }
        }
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return onDrawableReady(resource)
    }

}
