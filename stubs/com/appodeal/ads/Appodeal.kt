// Stand-in for the Appodeal ads SDK (an ad service; not rebuilt here). No ad ever loads: isLoaded
// is false, initialize reports that no ad network started, show reports through the registered
// callbacks that nothing was loaded, and banner views stay empty.
package com.appodeal.ads

import android.app.Activity
import android.util.Log
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.ads.utils.Log.LogLevel

object Appodeal {
    const val INTERSTITIAL = 3
    const val BANNER = 4
    const val BANNER_VIEW = 64
    const val REWARDED_VIDEO = 128

    private const val TAG = "Appodeal"
    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null

    @JvmStatic
    fun initialize(activity: Activity, appKey: String, adTypes: Int, callback: ApdInitializationCallback?) {
        Log.i(TAG, "initialize($adTypes): no ad networks in this build")
        callback?.onInitializationFinished(listOf(ApdInitializationError("No ad networks in this build")))
    }

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        Log.i(TAG, "log level $level")
    }

    @JvmStatic
    fun isLoaded(adTypes: Int): Boolean = false

    /**
     * The id is ignored in this stub, unlike Appodeal, where it names the view in which
     * banner-view ads are shown.
     */
    @JvmStatic
    fun setBannerViewId(id: Int) {}

    @JvmStatic
    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks?) {
        interstitialCallbacks = callbacks
    }

    @JvmStatic
    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {
        rewardedVideoCallbacks = callbacks
    }

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, adTypes: Int, placement: String = "default"): Boolean {
        Log.i(TAG, "show($adTypes, $placement): nothing loaded")
        if (adTypes and INTERSTITIAL == INTERSTITIAL) interstitialCallbacks?.onInterstitialShowFailed()
        if (adTypes and REWARDED_VIDEO == REWARDED_VIDEO) rewardedVideoCallbacks?.onRewardedVideoShowFailed()
        return false
    }
}

interface InterstitialCallbacks {
    fun onInterstitialLoaded(isPrecache: Boolean)
    fun onInterstitialFailedToLoad()
    fun onInterstitialShown()
    fun onInterstitialShowFailed()
    fun onInterstitialClicked()
    fun onInterstitialClosed()
    fun onInterstitialExpired()
}

interface RewardedVideoCallbacks {
    fun onRewardedVideoLoaded(isPrecache: Boolean)
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoShown()
    fun onRewardedVideoShowFailed()
    fun onRewardedVideoFinished(amount: Double, currency: String)
    fun onRewardedVideoClosed(finished: Boolean)
    fun onRewardedVideoExpired()
    fun onRewardedVideoClicked()
}
