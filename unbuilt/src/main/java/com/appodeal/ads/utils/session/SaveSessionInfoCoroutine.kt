/*
 * Persists a whole SessionInfo: first the app times, then the previous-session list through the
 * storage interactor, then the current session.
 */
package com.appodeal.ads.utils.session

class SaveSessionInfoCoroutine(
    private val sessionsInteractor: SessionsInteractor,
    private val sessionInfo: SessionInfo
) {

    suspend fun run() {
        sessionsInteractor.storageInteractor.storage.saveAppTimes(sessionInfo.appTimes)
        sessionsInteractor.storageInteractor.saveSessions(sessionInfo.previousSessions)
        sessionsInteractor.storageInteractor.storage.saveSession(sessionInfo.session)
    }
}
