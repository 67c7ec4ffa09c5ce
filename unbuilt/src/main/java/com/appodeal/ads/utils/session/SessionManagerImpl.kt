/*
 * Exposes the session tracking API as a single object that forwards every call to one
 * SessionTracker. Some calls go to the tracker itself, the rest to its sessionManager.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.context.ContextModuleImpl
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import com.appodeal.ads.storage.StorageHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

internal object SessionManagerImpl : SessionTrackerApi {
    /**
     * Built on first use of the object, with a Default-dispatcher scope, ContextModuleImpl as the
     * activity provider and storage from StorageHolder; every caller shares this one tracker.
     */
    private val tracker: SessionTracker = SessionTracker(
        scope = CoroutineScope(Dispatchers.Default),
        activityProvider = ContextModuleImpl,
        sessionsInteractor = SessionsInteractor(
            SessionStorageInteractor(StorageHolder)
        )
    )

    override fun registerLifecycleCallback(lifecycleCallback: ActivityProvider.LifecycleCallback) {
        tracker.registerLifecycleCallback(lifecycleCallback)
    }

    /**
     * This is the resumed flag that ActivityStateCollector sets after each activity state change.
     */
    override fun getStateFlow(): StateFlow<Boolean> = tracker.resumedState

    override fun getMaxSessionsFlow(): StateFlow<Int> = tracker.sessionManager.maxSessionsFlow

    override fun stop() { tracker.sessionManager.stop() }

    override fun getSessionTimeout(): Long = tracker.sessionManager.sessionTimeout

    override fun getSessionInfoFlow(): StateFlow<SessionInfo> = tracker.sessionManager.sessionInfoFlow

    override fun trimSessions() { tracker.sessionManager.trimSessions() }

    override fun start() { tracker.sessionManager.start() }

    override fun restoreState(jsonObject: JSONObject) { tracker.restoreState(jsonObject) }

    override fun getCurrentSession(): SessionInfo = tracker.getCurrentSession()
}
