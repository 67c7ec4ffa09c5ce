/*
 * Packs one deferred call into a Runnable so it can be handed to an executor or thread and run
 * later. A kind code picks the call, and three untyped slots hold its receiver and arguments. The
 * constructors fill the slots. run() switches on the kind, casts each slot back to the type that
 * branch expects, and forwards the call. All slots are vals, so nothing changes between
 * construction and run().
 */
package com.my.target

import android.app.Activity
import android.app.Application
import android.content.Context
import android.webkit.ValueCallback
import android.widget.FrameLayout

import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.my.target.common.MyTargetConfig
import com.my.tracker.campaign.CampaignService
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import io.bidmachine.AdsFormat
import io.bidmachine.analytics.AnalyticsConfig
import io.bidmachine.analytics.InitializeListener

import java.io.IOException

import kotlin.jvm.functions.Function1

import loader.LoadRequest

import network.Callback
import network.CallbackRelay
import network.ForwardingCall
import network.Response

import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.AdViewHolder
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.auction.ext.height
import org.bidon.sdk.auction.ext.width
import org.bidon.sdk.logs.analytic.AdValue

/**
 * Nothing is checked at construction. A kind paired with slot values of the wrong types fails only
 * inside run(), when the casts are made.
 */
class cb_2 : Runnable {

    // Selects which deferred call run() performs.
    @JvmField
    val b : Int
    /**
     * Slots c, d and e hold whatever the constructor received. Which slot is the receiver and
     * which are arguments differs per kind, so read the matching branch of run() before changing a
     * constructor.
     */
    @JvmField
    val c : Any?
    @JvmField
    val d : Any?
    @JvmField
    val e : Any?

    constructor(context : Context?, config : AnalyticsConfig?, listener : InitializeListener?) {
        // Fixed kind 13 stores the context in c, the config in d and the listener in e, which is
        // the slot order branch 13 reads back.
        this.b = 13
        this.c = context
        this.d = config
        this.e = listener
    }

    /**
     * Fixed kind 15 puts the target in d, unlike the first constructor, which matches branch 15
     * passing d, c, e.
     */
    constructor(target : io.bidmachine.ads.networks.gam.x_2?, context : Context?, params : io.bidmachine.ads.networks.gam.p0_2?) {
        this.b = 15
        this.d = target
        this.c = context
        this.e = params
    }

    /**
     * General form: the caller supplies the kind, and param1 lands in e while param2 lands in c.
     * So for kind 0, param1 must be the MyTargetConfig and param2 the Context.
     */
    constructor(target : Any?, param1 : Any?, param2 : Any?, kind : Int) {
        this.b = kind
        this.d = target
        this.e = param1
        this.c = param2
    }

    /**
     * Runs on whatever thread executes this Runnable. A kind outside 0 to 19 is not rejected; it
     * falls to the failure-delivery branch at the end.
     */
    override fun run() {
        when (b) {
            // Kinds 0 to 16 and 18 only cast the slots and forward them to a static method, in the
            // order that target's parameters need.
            0 -> n1_2.b(d as n1_2, e as MyTargetConfig, c as Context)
            1 -> p2_2.e(d as p2_2, e as o5_2, c as Context)
            2 -> w9_2.c(d as w9_2, e as String, c as Context)
            3 -> x2_2.e(d as x2_2, e as o5_2, c as Context)
            4 -> CampaignService.a(d as CampaignService, e as String, c as Runnable)
            5 -> GoogleDeviceIdentifiersFetcher.a(d as GoogleDeviceIdentifiersFetcher, e as Application, c as Function1<Any, Any>)
            6 -> LoadOperationState.b(d as LoadOperationState, e as UnityAds.UnityAdsLoadError, c as String)
            7 -> SdkProperties.a(d as IUnityAdsInitializationListener, e as UnityAds.UnityAdsInitializationError, c as String)
            8 -> WebView.a(d as WebView, e as String, c as ValueCallback<Any>)
            9 -> com.vungle.ads.internal.downloader.l_2.a(
                d as com.vungle.ads.internal.downloader.l_2,
                e as com.vungle.ads.internal.downloader.n_2,
                c as com.vungle.ads.internal.downloader.i_2
            )
            10 -> com.vungle.ads.internal.load.e_2.a(
                d as com.vungle.ads.internal.downloader.n_2,
                e as com.vungle.ads.internal.load.h_2,
                c as com.vungle.ads.internal.downloader.d_2
            )
            11 -> com.vungle.ads.internal.load.i_2.a(
                d as com.vungle.ads.internal.network.k_2,
                e as LoadRequest,
                c as com.vungle.ads.internal.load.j_2
            )
            12 -> com.vungle.ads.internal.load.i_2.b(d as com.vungle.ads.internal.load.j_2, e as Throwable, c as LoadRequest)
            // Unlike its neighbours, branch 13 passes the context slot first, matching the first
            // constructor.
            13 -> io.bidmachine.h1_2.a(c as Context, d as AnalyticsConfig, e as InitializeListener)
            14 -> io.bidmachine.ads.networks.gam.j_2.a(
                d as io.bidmachine.ads.networks.gam.j_2,
                c as AdsFormat,
                e as io.bidmachine.ads.networks.gam.l_2
            )
            15 -> io.bidmachine.ads.networks.gam.x_2.a(
                d as io.bidmachine.ads.networks.gam.x_2,
                c as Context,
                e as io.bidmachine.ads.networks.gam.p0_2
            )
            16 -> io.bidmachine.ads.networks.gam.f0.c(
                d as io.bidmachine.ads.networks.gam.f0,
                e as Activity,
                c as io.bidmachine.ads.networks.gam.g0
            )
            17 -> {
                // The as? cast yields null when the spot is null or its selected controller is
                // another type. Then no view is bound, but the Fill check below still runs.
                val controller: InneractiveAdViewUnitController? = (e as InneractiveAdSpot?)?.selectedUnitController as? InneractiveAdViewUnitController
                controller?.let { viewController ->
                    val context: Context? = (c as org.bidon.dtexchange.impl.f_2).a.applicationContext
                    // A null application context likewise skips binding and leaves d's view holder
                    // untouched.
                    context?.let { ctx ->
                        val container = FrameLayout(ctx)
                        // The events listener wraps d, and the holder stored into d below records
                        // the new container with the banner format's size.
                        viewController.setEventsListener(org.bidon.dtexchange.impl.b_2(d as org.bidon.dtexchange.impl.e_2))
                        viewController.bindView(container)
                        // For example, a format whose width and height extensions give 320 and 50
                        // yields a holder of 320 by 50 around the container.
                        val adFormat: BannerFormat = (c as org.bidon.dtexchange.impl.f_2).b
                        (d as org.bidon.dtexchange.impl.e_2).d = AdViewHolder(container, adFormat.width, adFormat.height)
                    }
                }
                (d as org.bidon.dtexchange.impl.e_2).ad?.let { ad ->
                    (d as org.bidon.dtexchange.impl.e_2).emitEvent(AdEvent.Fill(ad))
                }
            }
            18 -> `BannerManager$showAd$1$1`.d(d as BannerManager, e as Ad, c as AdValue)

            // Kind 19 delivers a finished response to the callback through the relay's forwarding
            // call.
            19 -> {
                val task = (d as CallbackRelay).call as ForwardingCall
                val callback = e as Callback
                val response = c as Response
                // Cancellation takes precedence over the response. If the delegate was cancelled,
                // the callback gets onFailure with an IOException carrying "Canceled", and the
                // response is not handed over.
                if (task.delegate.isCanceled) {
                    callback.onFailure(task, IOException("Canceled"))
                } else {
                    callback.onResponse(task, response)
                }
            }

            else -> {
                // Every remaining kind is read as a failure: c must be the Throwable, which is
                // passed unchanged to onFailure together with the relay's call.
                val relay = d as CallbackRelay
                val callback = e as Callback
                val error = c as Throwable
                callback.onFailure(relay.call as ForwardingCall, error)
            }
        }
    }
}
