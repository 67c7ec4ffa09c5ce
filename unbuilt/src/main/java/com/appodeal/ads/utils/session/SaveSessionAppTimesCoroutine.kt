/*
 * When run is called, writes the given app times and then the given session to storage, in that
 * order.
 */
package com.appodeal.ads.utils.session

class SaveSessionAppTimesCoroutine(
    private val sessionsInteractor: SessionsInteractor,
    private val appTimes: AppTimes,
    private val session: Session
) {

    suspend fun run() {
        sessionsInteractor.storageInteractor.storage.saveAppTimes(appTimes)
        sessionsInteractor.storageInteractor.storage.saveSession(session)
    }
}
