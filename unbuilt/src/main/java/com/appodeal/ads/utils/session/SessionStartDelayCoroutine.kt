/*
 * Waits for the session timeout, then marks the tracker so the next resume starts a new session.
 */
package com.appodeal.ads.utils.session

import kotlinx.coroutines.delay

internal class SessionStartDelayCoroutine(private val tracker: SessionTracker) {

    suspend fun run() {
        delay(tracker.sessionManager.sessionTimeout)
        tracker.state.value = SessionState.NeedToStartNew
    }

}
