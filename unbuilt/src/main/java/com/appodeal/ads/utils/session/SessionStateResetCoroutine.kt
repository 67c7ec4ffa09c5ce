/*
 * Suspends until ReadyWaiter reports ready, then resets the owner's processing state to Idle.
 */
package com.appodeal.ads.utils.session

import com.appodeal.ads.ReadyWaiter
import com.appodeal.ads.SessionStateOwner
import kotlinx.coroutines.flow.update

internal class SessionStateResetCoroutine(private val owner: SessionStateOwner) {

    suspend fun run() {
        ReadyWaiter.waitUntilReady()
        owner.state.update { ProcessingState.Idle }
    }

}
