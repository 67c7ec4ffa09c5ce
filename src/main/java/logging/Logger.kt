package logging

import timber.log.Timber

/** Timber, under the names the tree calls it by. */
object Logger {
    @JvmField val forest = Timber.Forest
    @JvmField val instance = Timber.Forest
}

/** Timber's debug lines, under the names the tree calls them by. */
object Logger2 {
    @JvmField val instance = this
    @JvmField val shared = this

    @JvmStatic fun d(t: Throwable) = Timber.d(t)
    fun log(message: String) = Timber.d(message)
    fun logException(t: Throwable) = Timber.d(t)
    fun debug(message: String) = Timber.d(message)
}

typealias SLog = Logger2

/** Timber's error lines, under the name the tree calls them by. */
object ErrorLogger {
    @JvmField val shared = this

    fun error(t: Throwable) = Timber.e(t)
}
