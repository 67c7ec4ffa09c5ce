package app.logging

import timber.log.Timber

/** Timber, under the names the tree calls it by: `Logger2.d(t)` and `Logger2.logger.info(message)`. */
object Logger2 {
    @JvmField val logger = this

    @JvmStatic fun d(t: Throwable) = Timber.d(t)
    fun info(message: String) = Timber.i(message)
}
