// Stand-in for the LogRocket session-recording SDK (an analytics service; not rebuilt here).
// Nothing is recorded or uploaded: init checks its options, custom events and captured
// exceptions go to Logcat under the tag "LogRocket".
package com.logrocket.core

import android.app.Application
import android.content.Context
import android.util.Log

object LogRocketCore {
    private const val TAG = "LogRocket"

    class Options {
        var appID: String? = null
    }

    class InitException(message: String) : Exception(message)

    var logLevel = 0

    @JvmStatic
    fun init(application: Application, context: Context?, options: Options) {
        if (options.appID.isNullOrBlank()) throw InitException("An appID is required")
        Log.i(TAG, "session recording is not available here (appID ${options.appID})")
    }

    @JvmStatic
    fun track(eventName: String) {
        Log.d(TAG, "custom event $eventName")
    }

    @JvmStatic
    fun captureException(throwable: Throwable) {
        Log.d(TAG, "captured ${throwable.javaClass.simpleName}: ${throwable.message}")
    }
}
