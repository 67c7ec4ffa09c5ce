package nn

import timber.log.Timber

/** Timber, under the names the tree calls it by: `c_2.a.b(format, args)` and `c_2.a.d(t)`. */
object c_2 {
    @JvmField val a = Forest()

    class Forest {
        fun b(message: String, vararg args: Any?) = Timber.d(message, *args)
        fun d(t: Throwable) = Timber.d(t)
    }
}

/** Timber's debug lines as `Logger2.Log.debug(message)`. */
object Logger2 {
    @JvmField val Log = logging.Logger2
}
