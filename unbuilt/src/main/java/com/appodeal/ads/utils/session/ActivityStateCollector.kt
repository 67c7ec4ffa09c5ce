/*
 * Keeps the current session in step with the app moving between foreground and background. When an
 * activity is resumed, it stamps resume times. If the background timeout has fired, it also
 * replaces the session with a new one. When no activity is resumed, it may end the session and
 * starts a timeout job. Each call first cancels the previous timeout job, so coming back before
 * the timeout keeps the same session. Only after this work is the resumed flag published and the
 * lifecycle callbacks run on the main thread.
 */
package com.appodeal.ads.utils.session

import android.os.SystemClock
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * A true resumedFlag makes the next resumed call skip the resume-time stamp once, after which the
 * flag is cleared.
 */
internal class ActivityStateCollector(
    private val tracker: SessionTracker,
    private var resumedFlag: Boolean
) {

    private var jobRef: Job? = null

    suspend fun onActivityState(activityState: ActivityProvider.State) {
        // Cancelling the pending timeout here stops a short trip to the background from marking
        // the session for replacement.
        jobRef?.cancel()

        // Foreground is judged by the provider's resumed activity, not by activityState.
        val resumed = tracker.activityProvider.resumedActivity != null
        val sessionsInteractor = tracker.sessionsInteractor

        if (resumed) {
            if (resumedFlag) {
                resumedFlag = false
            } else {
                tracker.sessionInfoFlow().updateAndGet { sessionInfo ->
                    val session = sessionInfo.session.copy(
                        resumeTime = System.currentTimeMillis(),
                        resumeElapsed = SystemClock.elapsedRealtime()
                    )
                    sessionInfo.copy(session = session)
                }
            }
            // The loop retries when the state changed between the read and compareAndSet. For
            // example, ReadyToUse is read, then the timeout job sets NeedToStartNew; the swap
            // fails and the next pass starts a new session.
            do {
                val state = tracker.state.value
                // The previous session timed out while in background: start a new one
                if (state == SessionState.NeedToStartNew) {
                    tracker.sessionInfoFlow().updateAndGet { currentSessionInfo ->
                        val maxSessions = tracker.sessionManager.maxSessionsFlow.value
                        val startTime = System.currentTimeMillis()
                        val startElapsed = SystemClock.elapsedRealtime()
                        // Ids step together: with appTimes.id 4, both the new session and the new
                        // appTimes get id 5. Durations start at zero and the resume time equals
                        // the start time.
                        val newSession = Session(
                            currentSessionInfo.appTimes.id + 1,
                            UUID.randomUUID().toString(),
                            startTime,
                            startElapsed,
                            0L,
                            0L,
                            startTime,
                            startElapsed,
                            0L
                        )

                        // The ending session is appended to the history and only the last
                        // maxSessions are kept, e.g. max 3 with [a,b,c] plus d gives [b,c,d].
                        val sessionInfo = SessionInfo(
                            appTimes = currentSessionInfo.appTimes.copy(
                                id = currentSessionInfo.appTimes.id + 1
                            ),
                            session = newSession,
                            previousSessions = (currentSessionInfo.previousSessions + listOf(
                                currentSessionInfo.session
                            )).takeLast(maxSessions)
                        )

                        // Saving runs on its own IO scope and is not awaited, so the flow holds
                        // the new info before storage does.
                        CoroutineScope(Dispatchers.IO).launch {
                            SaveSessionInfoCoroutine(sessionsInteractor, sessionInfo).run()
                        }
                        sessionInfo
                    }
                    if (tracker.sessionInfoFlow().value.previousSessions.size >= tracker.sessionManager.maxSessionsFlow.value) {
                        tracker.sessionManager.trimSessions()
                    }
                    logInternal("SessionTracker", "New session started: ${tracker.sessionInfoFlow().value.session.uuid}")
                }
            } while (!tracker.state.compareAndSet(state, SessionState.ReadyToUse))
        } else {
            if (tracker.endPending.get()) {
                tracker.sessionInfoFlow().updateAndGet { currentSessionInfo ->
                    sessionsInteractor.endSession(
                        currentSessionInfo,
                        forceSave = true
                    )
                }
            }
            jobRef = tracker.scope.launch {
                SessionStartDelayCoroutine(tracker).run()
            }
        }

        tracker.resumedState.value = resumed
        withContext(Dispatchers.Main) {
            tracker.lifecycleCallbacks.notifyStateChanged(activityState)
        }
    }

}
