/*
 * Adapts the rewarded-ad listeners of three SDKs (Bidon, Yandex and MBridge) to one
 * UnifiedRewardedCallback, so each SDK can drive the same rewarded flow. The only state is the
 * wrapped callback, and every override forwards to it at once. A reward or completed video becomes
 * onAdFinished, and a dismissal becomes onAdClosed. The SDKs differ in where revenue is reported:
 * Bidon reports it at load, Yandex at impression, and MBridge not at all.
 */
package com.appodeal.ads.adapters.bidon.rewarded

import com.appodeal.ads.adapters.bidon.ext.toImpressionLevelData
import com.appodeal.ads.adapters.bidon.ext.toLoadingError
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import impression.toImpressionLevelData
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.rewarded.RewardedListener
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue

class RewardedCallbackAdapter(
    val callback: UnifiedRewardedCallback
) : RewardVideoListener,
    RewardedListener,
    RewardedAdEventListener {

    // Both variants wrap the callback the same way.
    constructor(callback: UnifiedRewardedCallback, variant: Int) : this(callback)

    // bidon >>>
    override fun onAdLoaded(ad: Ad) {
        // The impression data is built once and passed to both calls, so revenue and load report
        // the same values, with revenue sent first.
        val impressionData = ad.toImpressionLevelData()
        callback.onAdRevenueReceived(impressionData)
        callback.onAdLoaded(impressionData)
    }

    override fun onAdLoadFailed(cause: BidonError) {
        // The Bidon cause is mapped to a LoadingError, so the failure reason is kept.
        callback.onAdLoadFailed(cause.toLoadingError())
    }

    override fun onAdShown(ad: Ad) {
        callback.onAdShown()
    }

    override fun onAdShowFailed(cause: BidonError) {
        callback.onAdShowFailed()
    }

    override fun onAdClicked(ad: Ad) {
        callback.onAdClicked()
    }

    override fun onAdClosed(ad: Ad) {
        callback.onAdClosed()
    }

    /**
     * The reward itself is dropped; only the fact that the ad finished reaches the callback.
     */
    override fun onUserRewarded(ad: Ad, reward: org.bidon.sdk.ads.rewarded.Reward?) {
        callback.onAdFinished()
    }

    override fun onAdExpired(ad: Ad) {
        callback.onAdExpired()
    }

    /**
     * Bidon revenue is already sent in onAdLoaded, so this event forwards nothing.
     */
    override fun onRevenuePaid(ad: Ad, adValue: AdValue) = Unit
    // <<< bidon

    // Yandex >>>
    override fun onAdImpression(data: ImpressionData?) {
        // The data may be null; it goes to the nullable-receiver extension unchanged.
        callback.onAdRevenueReceived(data.toImpressionLevelData())
    }

    override fun onRewarded(reward: Reward) {
        callback.onAdFinished()
    }

    override fun onAdDismissed() {
        callback.onAdClosed()
    }

    override fun onAdFailedToShow(adError: AdError) {
        callback.printError(adError.description, null)
        callback.onAdShowFailed()
    }

    override fun onAdClicked() {
        callback.onAdClicked()
    }

    override fun onAdShown() {
        callback.onAdShown()
    }
    // <<< Yandex

    // MBridge >>>
    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        // Only the video-ready event counts as loaded, and onLoadSuccess is ignored, so onAdLoaded
        // fires once per load.
        callback.onAdLoaded()
    }

    override fun onLoadSuccess(ids: MBridgeIds?) = Unit

    override fun onVideoLoadFail(ids: MBridgeIds?, message: String?) {
        callback.printError(message, null)
        // Every MBridge load failure becomes NoFill; the message is only logged.
        callback.onAdLoadFailed(LoadingError.NoFill)
    }

    override fun onAdShow(ids: MBridgeIds?) {
        callback.onAdShown()
    }

    override fun onShowFail(ids: MBridgeIds?, message: String?) {
        callback.printError(message, null)
        callback.onAdShowFailed()
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        callback.onAdClicked()
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
        callback.onAdFinished()
    }

    override fun onEndcardShow(ids: MBridgeIds?) = Unit

    override fun onAdClose(ids: MBridgeIds?, rewardInfo: RewardInfo?) {
        callback.onAdClosed()
    }
    // <<< MBridge

}
