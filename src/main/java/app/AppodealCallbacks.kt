package app

import com.appodeal.ads.InterstitialCallbacks

/** Runs [closed] once the interstitial is gone: closed by the user, or failed to show. */
class AppodealCallbacks(private val closed: () -> Unit) : InterstitialCallbacks {
    override fun onInterstitialLoaded(isPrecache: Boolean) {}
    override fun onInterstitialFailedToLoad() {}
    override fun onInterstitialShown() {}
    override fun onInterstitialShowFailed() = closed()
    override fun onInterstitialClicked() {}
    override fun onInterstitialClosed() = closed()
    override fun onInterstitialExpired() {}
}
