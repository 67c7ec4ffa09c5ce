/*
 * Keeps one Firebase Performance trace per name in a map: startTrace creates, records and starts a
 * trace, and stopTrace stops it and drops the entry. Both lock on this object so concurrent calls
 * don't race on the map.
 */
package com.ralvolio.naillibrary.services

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import java.util.HashMap

object TraceService {

    var traces = HashMap<String, Trace>()

    val nailTraces: HashMap<String, Trace>
        get() = traces

    fun startTrace(name: String) {
        synchronized(this) {

            val trace = FirebasePerformance.getInstance().newTrace(name)
            traces[name] = trace
            trace.start()
        }
    }

    fun stopTrace(name: String) {
        synchronized(this) {
            val trace = traces[name]
            // A name that was never started, or is already stopped, is ignored.
            if (trace != null) {
                trace.stop()
                traces.remove(name)
            }
        }
    }

}
