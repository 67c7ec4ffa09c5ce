/*
 * Relays MRAID fullscreen ad events to the UnifiedFullscreenAdCallback that the MultimapI base
 * holds as owner. Load success, load failure, show and show failure each turn into one or two
 * owner calls, and load failures have their MraidError code turned into a LoadingError. Browser
 * requests go to lazyStatement together with the browser settings of the inUse provider. Every
 * handler is final, so subclasses cannot reroute these events.
 */
package com.appodeal.ads.adapters.iab.mraid.unified

import android.content.Context
import androidx.emoji2.text.t_2
import browser.BrowserCallback
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback
import app.dispatch.TaggedDispatcher
import errors.MraidError
import mraid.FullscreenAdListener
import mraid.MraidAd
import shared.MultimapI

abstract class MraidFullscreenListener(
    val context: Context,
    callback: UnifiedFullscreenAdCallback,
    resourceProvider: IabOptionalResourceProvider
) : FullscreenAdListener, MultimapI(callback, resourceProvider) {

    final override fun onLoaded(ad: MraidAd) {
        (owner as UnifiedFullscreenAdCallback).onAdLoaded()
    }

    /**
     * The error is printed before the failure is reported. Codes 0 and 6 both become
     * InternalError, and any code outside 0–3, 5 and 6, such as 4 or -1, falls to NoFill.
     */
    final override fun onLoadFailed(ad: MraidAd, error: MraidError) {
        (owner as UnifiedFullscreenAdCallback).printError(error.message, error.code)
        (owner as UnifiedFullscreenAdCallback).onAdLoadFailed(
            when (error.code) {
                0 -> LoadingError.InternalError
                1 -> LoadingError.ConnectionError
                2 -> LoadingError.IncorrectAdunit
                3 -> LoadingError.IncorrectCreative
                5 -> LoadingError.TimeoutError
                6 -> LoadingError.InternalError
                else -> LoadingError.NoFill
            }
        )
    }

    final override fun onOpenBrowser(
        ad: MraidAd,
        url: String,
        callback: BrowserCallback
    ) {
        // Requires inUse to be an IabOptionalResourceProvider, or the cast throws
        // ClassCastException.
        val provider = inUse as IabOptionalResourceProvider
        (lazyStatement as t_2).c(
            context,
            url,
            provider.browserParam,
            provider.browserExtra,
            TaggedDispatcher(this, callback, 17)
        )
    }

    final override fun onPlayVideo(ad: MraidAd, data: String) {

    }

    final override fun onShown(ad: MraidAd) {
        (owner as UnifiedFullscreenAdCallback).onAdShown()
    }

    final override fun onShowFailed(ad: MraidAd, error: MraidError) {
        (owner as UnifiedFullscreenAdCallback).printError(error.message, error.code)
        (owner as UnifiedFullscreenAdCallback).onAdShowFailed()
    }
}
