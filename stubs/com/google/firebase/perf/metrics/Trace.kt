// Stand-in for Firebase Performance's Trace (see FirebasePerformance.kt).
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace(val name: String) {
    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    /**
     * Stopping an unstarted trace logs the time since boot here, while the real Trace ignores it.
     */
    fun stop() {
        Log.d("FirebasePerf", "trace $name took ${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}
