/*
 * One listener object receives interstitial events from three SDKs (Bidon, the MBridge
 * new-interstitial API and Yandex) and forwards each to a single UnifiedInterstitialCallback. The
 * only state is that callback. Show, click, close, finish, expiry and load events from each SDK
 * become the matching callback call, and several MBridge and Bidon events are left empty. Revenue
 * reaches the callback from Bidon at load time and from Yandex at impression time.
 */
package com.appodeal.ads.adapters.bidon.interstitial

import com.appodeal.ads.adapters.bidon.ext.toImpressionLevelData
import com.appodeal.ads.adapters.bidon.ext.toLoadingError
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import impression.YandexImpressionMapper
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.interstitial.InterstitialListener
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue

internal class BidonInterstitialListener(
    val callback: UnifiedInterstitialCallback,
) : InterstitialListener,
    NewInterstitialListener,
    InterstitialAdEventListener {

    // The kind argument does not change the behaviour; every kind forwards to the same callback.
    constructor(callback: UnifiedInterstitialCallback, kind: Int) : this(callback)

    override fun onAdShow(msg: MBridgeIds?) {
        callback.onAdShown()
    }

    override fun onAdDismissed() {
        callback.onAdClosed()
    }

    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        callback.onAdClosed()
    }

    /**
     * Left empty, so this MBridge close variant sends nothing to the callback.
     */
    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
        callback.onAdFinished()
    }

    /**
     * The SDK message is printed before the show failure is reported.
     */
    override fun onShowFail(ids: MBridgeIds?, message: String?) {
        callback.printError(message, null)
        callback.onAdShowFailed()
    }


    /**
     * The Bidon error is neither printed nor mapped here; only the failure itself is signalled.
     */
    override fun onAdShowFailed(error: BidonError) {
        callback.onAdShowFailed()
    }

    override fun onAdFailedToShow(adError: AdError) {
        callback.printError(adError.description, null)
        callback.onAdShowFailed()
    }

    override fun onAdExpired(ad: Ad) {
        callback.onAdExpired()
    }

    override fun onAdClicked(msg: MBridgeIds?) {
        callback.onAdClicked()
    }

    override fun onAdClicked(ad: Ad) {
        callback.onAdClicked()
    }

    override fun onAdClosed(ad: Ad) {
        callback.onAdClosed()
    }

    override fun onAdClicked() {
        callback.onAdClicked()
    }

    /**
     * Any MBridge resource failure is reported as NoFill, whatever the message says.
     */
    override fun onResourceLoadFail(ids: MBridgeIds?, message: String?) {
        callback.printError(message, null)
        callback.onAdLoadFailed(LoadingError.NoFill)
    }

    override fun onAdLoadFailed(error: BidonError) {
        callback.onAdLoadFailed(error.toLoadingError())
    }

    /**
     * Revenue is reported before the load, and both calls get the same data, which is null when
     * the conversion failed.
     */
    override fun onAdLoaded(ad: Ad) {
        val data = ad.toImpressionLevelData()
        callback.onAdRevenueReceived(data)
        callback.onAdLoaded(data)
    }

    /**
     * MBridge loads carry no impression data, so the no-argument load callback is used.
     */
    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        callback.onAdLoaded()
    }

    override fun onAdShown() {
        callback.onAdShown()
    }

    override fun onAdShown(ad: Ad) {
        callback.onAdShown()
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
    }

    /**
     * The Yandex impression data is mapped into the callback's revenue format.
     */
    override fun onAdImpression(impressionData: ImpressionData?) {
        callback.onAdRevenueReceived(YandexImpressionMapper.map(impressionData))
    }

    /**
     * Left empty, so Bidon revenue reaches the callback only through onAdLoaded.
     */
    override fun onRevenuePaid(ad: Ad, adValue: AdValue) {
    }
}
