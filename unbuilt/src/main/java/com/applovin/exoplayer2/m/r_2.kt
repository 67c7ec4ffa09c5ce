/*
 * Wraps a target, an argument and a timestamp as a Runnable and, when run, performs one of several
 * calls chosen by the integer tag b. Most tags forward all three values to a static helper on the
 * target's type. Tag 2 is handled inline: it tracks app sessions against the shared SessionState
 * record, starting, replacing or extending it from the time since the last recorded event.
 */
package com.applovin.exoplayer2.m

import android.content.Context
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.my.tracker.ads.AdEvent
import com.my.tracker.miniapps.MiniAppEvent
import com.my.tracker.obfuscated.p_2
import com.yandex.mobile.ads.impl.uq1
import sessions.SessionRecord
import sessions.SessionReporter
import sessions.SessionState

// b selects which deferred call run() performs with the target d, the argument e and the timestamp c.
class r_2(@JvmField val d: Any?, @JvmField val e: Any?, @JvmField val c: Long, @JvmField val b: Int) : Runnable {

    /**
     * Reorders the arguments so the activity name ends up in d and the context in e, and fixes the
     * tag at 2 so run() takes the session path.
     */
    constructor(time: Long, context: Context, activityName: String) : this(activityName, context, time, 2)

    override fun run() {
        // Starts, rolls over or extends the current session depending on the time since its last event.
        fun sendSession() {
            val action = d as String
            val time = c
            val context = e as Context
            // Read before any replacement, so ts is the previous event's time; when no record
            // exists the first branch runs and ts is unused.
            val ts = SessionState.record?.timestamp
            if (SessionState.record == null) {
                SessionState.record = SessionRecord(time, null)
                SessionReporter.send(action, SessionState.sessionId, context)
            } else if (ts != null) {
                val deltaMillis = time - ts
                // A fetched value, or 60 when it is absent, times 1000 gives the timeout in
                // milliseconds; with the default, an event 61000 ms after the last one starts a
                // new session, while one 30000 ms later keeps the current one.
                val timeoutMs =
                    ((com.facebook.internal.p_2.b(com.facebook.m_2.b()))
                        ?.b ?: 60) * 1000
                if (deltaMillis > timeoutMs) {
                    // The old record is reported before it is overwritten at the replacement
                    // below, otherwise the closing session's data would be lost.
                    SessionReporter.sendRecord(
                        action,
                        SessionState.record,
                        SessionState.sessionId
                    )
                    SessionReporter.send(action, SessionState.sessionId, context)
                    SessionState.record = SessionRecord(time, null)
                } else if (deltaMillis > 1000L) {
                    // Gaps of 1000 ms or less leave the count unchanged; for example, a delta of
                    // 500 ms only refreshes the timestamp.
                    SessionState.record?.count = SessionState.record?.count!! + 1
                }
            }
            // Runs on every path, including right after a new record is created, so the stored
            // timestamp always ends up equal to this event's time.
            SessionState.record?.timestamp = time
            SessionState.record?.update()
        }

        // Any tag outside 0 to 6 falls through to the else branch.
        when (b) {
            0 -> n_2.a_2.h(d as n_2.a_2, e, c)
            1 -> com.applovin.impl.adview.q_2.c(d as com.applovin.impl.adview.q_2, e as Context, c)
            2 -> sendSession()
            3 -> VideoRendererEventListener.EventDispatcher.e(d as VideoRendererEventListener.EventDispatcher, e, c)
            4 -> p_2.p(d as p_2, e as String, c)
            5 -> p_2.u(d as p_2, e as MiniAppEvent, c)
            6 -> p_2.h(d as p_2, e as AdEvent, c)
            else -> uq1.a_2.c(d as uq1.a_2, e, c)
        }
    }
}
