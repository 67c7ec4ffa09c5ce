/*
 * Forwards Appodeal rewarded video events: a finished video hands its reward amount to onFinished,
 * closing calls a private onClosed that does nothing, and the other events are ignored.
 */
package app.util

import com.appodeal.ads.RewardedVideoCallbacks
import app.oblanex.HomeFragmentLambda

class RewardedVideoListener(
    private val onFinished: HomeFragmentLambda,
) : RewardedVideoCallbacks {
    private val onClosed: () -> Unit = {}

    override fun onRewardedVideoClosed(finished: Boolean) {
        onClosed()
    }

    override fun onRewardedVideoLoaded(isPrecache: Boolean) {}

    override fun onRewardedVideoFailedToLoad() {}

    override fun onRewardedVideoShown() {}

    override fun onRewardedVideoShowFailed() {}

    /**
     * The currency string is dropped; only the amount reaches onFinished.
     */
    override fun onRewardedVideoFinished(amount: Double, currency: String) {
        onFinished(amount)
    }

    override fun onRewardedVideoExpired() {}

    override fun onRewardedVideoClicked() {}
}
