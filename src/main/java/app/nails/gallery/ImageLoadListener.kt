package app.nails.gallery

import android.graphics.drawable.Drawable
import app.channels.ClosableProducer
import app.channels.ProducerChannel
import app.flows.ChannelSender
import app.image.Success
import app.imagerequest.ImageRequestListener
import app.imagesource.ImageDataSource
import app.imagetarget.ImageTarget
import app.logging.Logger2
import app.tasks3.LoadException
import app.text.StringUtils
import app.util.AnalyticsLogger
import db.NailRecord

/**
 * Kind 0 reports to a StackAdapter about a record. Kind 1 forwards the drawable into a producer
 * channel. Only the two public constructors set kind, so source and record always match it.
 */
class ImageLoadListener private constructor(val kind: Int, val source: Any, val record: Any?) : ImageRequestListener<Any?> {

    constructor(producerScope: ProducerChannel<Success<Drawable>>) : this(1, producerScope, null)
    constructor(adapter: StackAdapter, record: NailRecord) : this(0, adapter, record)

    fun onDrawableReady(drawable: Drawable): Boolean {
        when (kind) {
            0 -> {
                val adapter = source as StackAdapter
                adapter.onImageLoaded?.invoke()
                return false
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val producerScope = source as ProducerChannel<Success<Drawable>>
                // The single result is sent before the channel is closed, so the receiver sees one
                // Success and then the end of the stream.
                ChannelSender.sendBlocking(producerScope, Success(drawable))
                (producerScope as ClosableProducer).close(null)
                // record is always null in kind 1, because the channel constructor passes none.
                StringUtils.check(record)
                return true
            }
        }
    }

    override fun onLoadFailed(e: LoadException, model: Any?, target: ImageTarget<*>?, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                Logger2.d(e)
                val adapter = source as StackAdapter
                // The casts hold because kind 0 always carries a NailRecord. The failure goes to
                // the optional callback and is also logged as an analytics event.
                adapter.onImageLoadFailed?.invoke(record as NailRecord, e)
                AnalyticsLogger.logErrorEvent("failed_to_load_nails_image", record as NailRecord, e)
                return false
            }

            else -> return false
        }
    }

    override fun onResourceReady(resource: Any?, model: Any?, target: ImageTarget<*>?, dataSource: ImageDataSource?, isFirstResource: Boolean): Boolean {
        // Assumes every loaded resource is a Drawable; any other type throws here.
        return onDrawableReady(resource as Drawable)
    }

}
