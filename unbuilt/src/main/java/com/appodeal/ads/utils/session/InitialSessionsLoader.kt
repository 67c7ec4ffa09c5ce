/*
 * Builds the session state for a process start from storage and returns it in a new
 * MutableStateFlow. It restores or creates the app times and bumps their id. It then collects the
 * stored history plus the last saved session and opens a fresh session with the new id. The result
 * is saved in the background without waiting.
 */
package com.appodeal.ads.utils.session

import android.os.SystemClock
import com.appodeal.ads.ext.asList
import com.appodeal.ads.ext.logInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

internal class InitialSessionsLoader(private val tracker: SessionTracker) {

    operator fun invoke(): MutableStateFlow<SessionInfo> {
        val sessionsInteractor = tracker.sessionsInteractor
        val maxSessions = tracker.sessionManager.maxSessionsFlow.value
        val storage = sessionsInteractor.storageInteractor.storage

        val firstLaunchTime = storage.getFirstLaunchTime()
        // A missing first-launch time marks a first launch: the time is stored, and the uptimes
        // start at zero with id 0.
        val currentAppTimes = if (firstLaunchTime != null) {
            val appTimesId = storage.getAppTimesId()
            val appUptime = storage.getAppUptime()
            val appUptimeMonotonic = storage.getAppUptimeMonotonic()
            AppTimes(appUptime, appUptimeMonotonic, firstLaunchTime, appTimesId)
        } else {
            // First launch: remember its time
            val currentTime = System.currentTimeMillis()
            storage.saveFirstLaunchTime(currentTime)
            AppTimes(0L, 0L, currentTime, 0)
        }

        // Each load increments the id, so a first launch yields id 1, and the new session gets
        // that same id.
        val appTimes = currentAppTimes.copy(id = currentAppTimes.id + 1)
        logInternal("SessionsInteractor", "Initial $appTimes")

        val lastSession = storage.getLastSession()
        val list = lastSession?.let { listOf(it) } ?: emptyList()
        // Missing or malformed JSON yields null and is treated as an empty history; entries that
        // parseSession rejects are dropped.
        val storedSessions = runCatching {
            JSONArray(storage.getSessionsJson()).asList<JSONObject>()
                .mapNotNull { SessionStorageInteractor.parseSession(it) }
                .also { logInternal("SessionStorageInteractor", "Sessions list retrieved: $it") }
        }.getOrNull()

        val startTime = System.currentTimeMillis()
        val startElapsed = SystemClock.elapsedRealtime()
        val newSession = Session(
            appTimes.id,
            UUID.randomUUID().toString(),
            startTime,
            startElapsed,
            0L,
            0L,
            startTime,
            startElapsed,
            0L
        )
        val sessionInfo = SessionInfo(
            appTimes = appTimes,
            session = newSession,
            previousSessions = ((storedSessions ?: emptyList()) + list).takeLast(maxSessions)
        )

        CoroutineScope(Dispatchers.IO).launch {
            SaveSessionInfoCoroutine(sessionsInteractor, sessionInfo).run()
        }

        return MutableStateFlow(sessionInfo)
    }
}
