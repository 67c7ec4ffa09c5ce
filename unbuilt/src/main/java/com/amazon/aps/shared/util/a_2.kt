/*
 * Wraps one deferred call as a Runnable, storing four untyped arguments in c, d, e and f and a
 * selector in b. When run() executes, it uses b to pick a branch, casts the slots to the types
 * that branch needs and forwards them, often in a different order than the slots. Most branches
 * make a single call. Branch 5 scores a click for a suggested event, branch 6 hands a payload to a
 * transport backend, 27 sends under a lock, 28 draws a view and releases a latch, and the fallback
 * builds and loads an ad view. The caller must pair each selector with values in the matching
 * slots, or the casts throw.
 */
package com.amazon.aps.shared.util

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import callbacks.ResultCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.exoplayer2.a.v_2
import com.applovin.impl.adview.q_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.utils.m_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdSize
import com.appodeal.ads.d6_2
import com.appodeal.ads.i3_2
import com.appodeal.ads.i4_2
import com.facebook.internal.a0_2
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.c5_2
import com.inmobi.media.e6_2
import com.inmobi.media.m6_2
import com.inmobi.media.sc
import com.inmobi.media.tc_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.my.target.u9_2
import com.my.target.w9_2
import com.my.tracker.obfuscated.a1_2
import com.my.tracker.obfuscated.c0_2
import com.my.tracker.obfuscated.p_2
import com.my.tracker.obfuscated.t_2
import com.my.tracker.obfuscated.w0_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.my.tracker.recsys.OfferRequest
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.vungle.ads.internal.downloader.n_2
import com.vungle.ads.internal.load.e_2
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.mobile.ads.impl.b91
import com.yandex.mobile.ads.impl.og_2
import com.yandex.mobile.ads.impl.vn
import com.yandex.mobile.ads.impl.wt
import executors.BackgroundExecutor
import factories.TransportFactory
import io.sentry.ILogger
import io.sentry.android.core.EnvelopeFileObserverIntegration
import io.sentry.j3_2
import io.sentry.k0_2
import io.sentry.v3_2
import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import payloads.EncodedPayload
import payloads.TransportContext
import prediction.ClickHandler
import prediction.MtmlPredictor
import safety.CrashGuard
import scheduling.EventScheduler
import suggestedevents.EventLabelStore
import suggestedevents.FeatureExtractor
import suggestedevents.SuggestedEventsManager

/**
 * Runs one of several deferred calls, chosen by [b], on the arguments it was built with.
 */
class a_2(
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val b: Int
) : Runnable {

    /**
     * Puts text in d, second in e and third in f, so a caller can pass the string fourth while the
     * slots keep the same layout as the next constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, text: String?, kind: Int) : this(
        c = first,
        d = text,
        e = second,
        f = third,
        b = kind
    )

    /**
     * Same slot layout as the constructor above, but the string is the third parameter here, so
     * either call order ends up with the string in d.
     */
    constructor(first: Any?, second: Any?, text: String?, third: Any?, kind: Int) : this(
        c = first,
        d = text,
        e = second,
        f = third,
        b = kind
    )

    /**
     * Always selects branch 5, placing pathId in e and listener in f, which is where that branch
     * reads them.
     */
    constructor(viewData: JSONObject?, buttonText: String?, listener: SuggestedEventsManager?, pathId: String?) : this(
        c = viewData,
        d = buttonText,
        e = pathId,
        f = listener,
        b = 5
    )

    /**
     * A slot of the wrong type throws ClassCastException out of run(), except in branch 5, where
     * its outer catch handles it.
     */
    override fun run() {
        when (b) {
            0 -> APSNetworkManager.a(c as APSNetworkManager?, d as String?, e as String?, f as String?)
            // Slots are not passed in order: e goes first as the Context, then f, then d as the
            // ViewGroup.
            1 -> q_2.a(c as q_2?, e as Context?, f as AppLovinFullscreenAdViewObserver?, d as ViewGroup?)
            2 -> MaxFullscreenAdImpl.a(c as MaxFullscreenAdImpl?, d as String?, e as String?, f as Activity?)
            3 -> m_2.r(
                c as AppLovinAdViewEventListener?,
                d as AppLovinAd?,
                e as AppLovinAdView?,
                f as AppLovinAdViewDisplayErrorCode?
            )
            // The cast to a non-null type throws NullPointerException if c is null, before the
            // request and result from d and e reach it.q.
            4 -> (c as d6_2).let {
                val request = d as i4_2?
                val result = e as i3_2?
                it.a.q(request, result)
            }
            // When CrashGuard reports SuggestedEventsManager as disabled, the whole branch is
            // skipped and nothing is predicted or recorded.
            5 -> if (!CrashGuard.isDisabled(SuggestedEventsManager::class.java)) {
                try {
                    val viewData = c as JSONObject
                    val buttonText = d as String
                    val listener = f as SuggestedEventsManager
                    val pathId = e as String
                    try {
                        // The lowercased app name feeds both the dense features and the text
                        // features, so both vectors describe the same app.
                        val appName = a0_2.R(com.facebook.m_2.a()).lowercase(Locale.getDefault())
                        val embeddedVector = FeatureExtractor.denseFeatures(appName, viewData)
                        val encodeVector = FeatureExtractor.textFeature(buttonText, listener.screenName, appName)

                        // Without dense features the prediction does not run, and no label is
                        // recorded for pathId.
                        if (embeddedVector != null) {
                            val predictions = MtmlPredictor.predict(
                                ClickHandler.MTML_APP_EVENT_PREDICTION,
                                arrayOf(embeddedVector),
                                arrayOf(encodeVector)
                            )
                            if (predictions != null) {
                                // Each input array holds one row, so only the first prediction is
                                // read.
                                val result = predictions[0]
                                // The label is stored for pathId whatever its value, so "other" is
                                // recorded too even though it is not forwarded below.
                                EventLabelStore.record(pathId, result)
                                if (result != "other") {
                                    com.facebook.appevents.d_2.s(result, buttonText, embeddedVector)
                                }
                            }
                        }
                    } catch (ignored: Exception) {}
                } catch (e: Throwable) {
                    // Casts of the slots and any Throwable that is not an Exception end up here,
                    // while Exceptions from the feature and prediction steps are dropped silently
                    // by the inner catch.
                    CrashGuard.handleThrowable(SuggestedEventsManager::class.java, e)
                }
            }
            6 -> {
                val scheduler = c as EventScheduler
                val cls = d as TransportContext?
                val callback = e as ResultCallback
                val encodedPayload = f as EncodedPayload?
                val logger = EventScheduler.logger
                try {
                    // A null context throws NullPointerException here; the catch below turns it
                    // into a failed callback.
                    val backend = scheduler.backendRegistry.find(cls!!.backendName)
                    // An unknown backend name logs a warning and fails the callback with
                    // IllegalArgumentException, and nothing is queued.
                    if (backend == null) {
                        val message = String.format(
                            "Transport backend '%s' is not registered",
                            cls.backendName
                        )
                        logger.warning(message)
                        callback.complete(IllegalArgumentException(message))
                    } else {
                        // The payload is decorated by the backend before it is handed to the task
                        // runner as a v_2 job with selector 4.
                        val decorated =
                            (backend as TransportFactory).decorate(encodedPayload)
                        (scheduler.taskRunner as BackgroundExecutor).execute(
                            v_2(
                                scheduler,
                                cls,
                                decorated,
                                4
                            )
                        )
                        // Success is reported as soon as the job is queued, not after it runs.
                        callback.complete(null)
                    }
                } catch (ex: Exception) {
                    // Any Exception in this step, including a failed cast of the backend or the
                    // task runner, is logged and passed to the callback.
                    logger.warning(
                        """Error scheduling event ${ex.message}"""
                    )
                    callback.complete(ex)
                }
            }
            7 -> MediaSourceEventListener.EventDispatcher.a(
                c as MediaSourceEventListener.EventDispatcher?,
                d as MediaSourceEventListener?,
                e as MediaSource.MediaPeriodId?,
                f as MediaLoadData?
            )
            // e and f go through typed(), so their generic types are not checked here, and a
            // mismatch shows up only where the values are used.
            8 -> FirestoreClient.n(
                c as FirestoreClient?,
                d as Query?,
                e.typed(),
                f.typed()
            )
            9 -> FirestoreClient.g(
                c as FirestoreClient?,
                d.typed(),
                e as Context?,
                f as FirebaseFirestoreSettings?
            )
            // Slot order is changed: e is passed as the Context before the string in d.
            10 -> m6_2.a(c as m6_2?, e as Context?, d as String?, f as e6_2?)
            11 -> sc.b(c as com.inmobi.media.d_2?, d as AdConfig?, e as tc_2?, f as c5_2?)
            // The Context comes from c, the listener from e, the string from d and the JSON from
            // f.
            12 -> InMobiSdk.a(c as Context?, e as SdkInitializationListener?, d as String?, f as JSONObject?)
            13 ->
                IronSourceNativeAdAdapter.a(
                    c as IronSourceNativeAdAdapter?,
                    e as JSONObject?,
                    f as NativeAdSmashListener?,
                    d as String?
                )
            // The adapter data and the view binder are stored on the ad before the listener is
            // notified.
            14 ->
                (c as LevelPlayNativeAd).let { ad ->
                    ad.e = d as AdapterNativeAdData
                    ad.f = e as AdapterNativeAdViewBinder
                    // If ad.c is null no callback fires, but the two fields above have still been
                    // set.
                    ad.c?.onAdLoaded(ad, f as AdInfo?)
                }
            15 -> w9_2.b(c as w9_2?, d as u9_2?, e.typed(), f as Context?)
            16 -> w9_2.a(c as w9_2?, d.typed(), e.typed(), f as Context?)
            17 -> c0_2.b(c as Context?, d as a1_2?, e as p_2?, f as w0_2?)
            18 -> t_2.f(c.typed(), d as String?, e as t_2.b_2?, f as Context?)
            19 -> PersonalizeApiClient.b(
                c as PersonalizeApiClient?,
                e as PersonalizeApiClient.OnCompleteListener?,
                f as PersonalizeRequest?,
                d as String?
            )
            20 -> PersonalizeApiClient.c(
                c as PersonalizeApiClient?,
                d as PersonalizeApiClient.OnCompleteListener?,
                e as PersonalizeRequest?,
                f as PersonalizeResponse?
            )
            21 -> OfferRequest.b(c as OfferRequest.OnCompleteListener?, e as OfferRequest?, f.typed(), d as String?)
            // d and f pass through typed() unchecked, and the BillingClient comes from e.
            22 -> `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(
                c as BillingResult?,
                d.typed(),
                e as BillingClient?,
                f.typed()
            )
            23 -> e_2.b(c as File?, d as e_2?, e as n_2?, f as com.vungle.ads.internal.load.h_2?)
            24 -> b91.a(c as b91?, d as Context?, e as og_2?, f as vn?)
            25 -> wt.b(c.typed(), e as wt?, d as String?, f as ImageView?)
            26 -> wt.d(c.typed(), e as wt?, d as String?, f as DivImageDownloadCallback?)
            // The flag d is read and g is called while holding the lock on e, so code that changes
            // d under the same lock cannot interleave between the check and the send.
            27 -> (c as EnvelopeFileObserverIntegration).let { envelopeSender ->
                 synchronized(envelopeSender.e) {
                    if (!envelopeSender.d) {
                        envelopeSender.g(e as k0_2?, f as v3_2?, d as String?)
                    }
                }
            }
            // Draws the view onto the canvas and always counts down the latch, so a thread waiting
            // on it is released whether the draw succeeds or throws.
            28 -> (c as View?).let { view ->
                (d as Canvas?).let { canvas ->
                    (e as ILogger?).let { logger ->
                        (f as CountDownLatch?).let { countDownLatch ->
                            try {
                                // A null view throws here, and the catch below logs it as a failed
                                // screenshot.
                                view!!.draw(canvas)
                            } catch (e: Throwable) {
                                // A null logger throws NullPointerException inside this catch; the
                                // finally block still counts down before that exception leaves
                                // run().
                                logger!!.c(j3_2.ERROR, "Taking screenshot failed (view.draw).", e)
                            } finally {
                                // Counting down in finally keeps a waiting thread from blocking
                                // forever after a failed draw.
                                countDownLatch!!.countDown()
                            }
                        }
                    }
                }
            }
            else -> (c as org.bidon.applovin.impl.e_2).let { adapter ->
                val adSize = d as AppLovinAdSize
                val appLovinAdParams = e as org.bidon.applovin.c_2
                val requestListener = f as org.bidon.applovin.impl.d_2

                // Every selector outside 0 to 28 reaches this branch; the view uses adapter.a, the
                // size from d, the ad unit id from params.c and the application context of
                // params.a.
                AppLovinAdView(
                    adapter.a,
                    adSize,
                    appLovinAdParams.c.adUnitId,
                    appLovinAdParams.a.applicationContext
                ).apply {
                    // The same adapter.g.value object is set as both the click listener and the
                    // display listener.
                    setAdClickListener(adapter.g.value as org.bidon.applovin.impl.c_2)
                    setAdDisplayListener(adapter.g.value as org.bidon.applovin.impl.c_2)
                    // The view is stored on the adapter before loading starts.
                    adapter.d = this
                    setAdLoadListener(requestListener)
                    // Loading starts last, after all three listeners are set, so load results
                    // reach requestListener.
                    loadNextAd()
                }
            }
        }
    }

    /** Unchecked cast to whatever generic type the called method expects. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.typed(): T = this as T
}
