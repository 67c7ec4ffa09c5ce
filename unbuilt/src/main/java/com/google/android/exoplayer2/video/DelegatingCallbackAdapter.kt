/*
 * Adapts one object to many callback interfaces. Each override casts target to the type that
 * callback needs and forwards its arguments to a static helper or a method on that type, returning
 * whatever that returns. Interfaces with a single handler ignore kind. Where handle, then(Task)
 * and a(q_2, m_2) serve several handlers, kind picks the branch, and any unlisted value falls to
 * the else branch. The caller must pair kind with a target of the matching type, because a
 * mismatch fails with ClassCastException only when the callback fires, not at construction.
 */
package com.google.android.exoplayer2.video

import app.nails.gallery.GalleryAdapter
import android.view.Display
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.assetpacks.s0_2
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import com.renlarix.sdk.AdController
import com.renlarix.sdk.AdLifecycleEvent
import com.renlarix.sdk.AdLifecycleEventListener
import com.renlarix.sdk.ExtendedAdType
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.internal.AdRefresher
import com.my.target.InstreamResearch
import com.my.target.a3_2
import com.my.target.a7_2
import com.my.target.d3_2
import com.my.target.d7_2
import com.my.target.e0_2
import com.my.target.f3_2
import com.my.target.instreamads.InstreamAd
import com.my.target.instreamads.InstreamAudioAd
import com.my.target.l4_2
import com.my.target.l_2
import com.my.target.m2_2
import com.my.target.m_2
import com.my.target.n9_2
import com.my.target.nativeads.NativeAppwallAd
import com.my.target.q9_2
import com.my.target.q_2
import com.my.target.s2_2
import com.my.target.x6_2
import com.my.target.z0_2
import com.yandex.mobile.ads.impl.pi_2
import com.yandex.mobile.ads.impl.t51
import coroutines.DispatcherProvider
import emitters.TriggerEmitter
import functions.Filter
import functions.Mapper
import reactive.EventEmitter
import reactive.SubscribeHandler
import transport.EventTransport
import app.gallery.callbacks.DeleteMultipleNailsCoroutine
import java.util.concurrent.CountDownLatch

/**
 * Forwards every callback to [target]; where several handlers share one method,
 * [kind] selects which one is called.
 */
class DelegatingCallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Mapper,
    Filter,
    ProgramaticContextualTriggers.Listener,
    SubscribeHandler,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    SuccessContinuation<Any?, Any?>,
    SweetAlertDialog.OnSweetClickListener,
    AdLifecycleEventListener,
    AdRefresher.Listener,
    t51.b_2,
    pi_2.a_2,
    d3_2.b_2,
    m2_2.a_2,
    e0_2.e_2.a_2,
    l_2.b_2,
    z0_2.a_2,
    x6_2.b_2
{
    // A callback with no arguments, so the target is the only argument passed to the static
    // e0_2.g.
    override fun a() {
        e0_2.g(target as e0_2)
    }

    // Returns the helper's result unchanged. The nullable cast lets a null response through to
    // RateLimiterClient.g, while a non-null value of another type throws ClassCastException.
    override fun apply(response: Any?): Any? {
        return RateLimiterClient.g(target as RateLimiterClient, response as RateLimitProto.RateLimit?)
    }

    override fun c() {
        (target as l4_2).h()
    }

    // The filter's answer is exactly the Boolean that CampaignCacheClient.c returns for this
    // response.
    override fun test(response: Any?): Boolean {
        return CampaignCacheClient.c(target as CampaignCacheClient, response as FetchEligibleCampaignsResponse?)
    }

    override fun handle(provider: Provider<Any?>) {
        // For example, kind 1 with a CrashlyticsNativeComponentDeferredProxy target goes to that
        // class's helper a, and kind 7 goes to FirebaseAuthCredentialsProvider.b. Kind 0, or any
        // other value, treats the target as a ProxyAnalyticsConnector.
        when(kind) {
            1 -> CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            7 -> FirebaseAuthCredentialsProvider.b(target as FirebaseAuthCredentialsProvider, provider)
            else -> ProxyAnalyticsConnector.a(
                target as ProxyAnalyticsConnector,
                provider
            )
        }
    }

    override fun logEvent(bytes: ByteArray?) {
        // The target is cast to EventTransport, not to TransportClientModule, and the module's
        // static b receives that transport along with the raw event bytes.
        TransportClientModule.b(target as EventTransport, bytes)
    }

    // Declared so that Java callers see the AdController call may throw any Throwable, which
    // passes straight back to them.
    @Throws(Throwable::class)
    override fun onAdLifecycleEvent(event: AdLifecycleEvent?, type: ExtendedAdType?, map: Map<*, *>?) {
        (target as AdController).onAdLifecycleEvent(event, type, map)
    }

    override fun onAdRefresh() {
        RenlaRixBannerAd.b(target as RenlaRixBannerAd)
    }

    // The clicked dialog argument is not used, because the fragment held in target supplies both
    // the list and the view model.
    override fun onClick(it: SweetAlertDialog?) {
        val fragment = target as GalleryFragment
        val triggeredView = fragment.binding.nailsList.adapter
        // If the list has no adapter or has a different kind of adapter, the click does nothing.
        if (triggeredView is GalleryAdapter) {
            val allSelected = triggeredView.selectedNails
            val viewModel = fragment.viewModel
            // Only the nail ids are passed on. With nothing selected the list is empty, and the
            // deletion job is still launched.
            val ids = allSelected.map { it.nailsId }
            // Starts the deletion of the selected ids in the view model's scope
            s0_2.D(
                com.bumptech.glide.c_2.v(viewModel),
                DispatcherProvider.background,
                0,
                DeleteMultipleNailsCoroutine(ids, viewModel, null),
                2
            )
        }
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    override fun onEventTrigger(event: String?) {
        // The trigger's event name is forwarded, with the target treated as an EventEmitter.
        ProgrammaticContextualTriggerFlowableModule.b(target as EventEmitter, event)
    }

    override fun subscribe(emitter: EventEmitter?) {
        ProgrammaticContextualTriggerFlowableModule.a(
            target as ProgrammaticContextualTriggerFlowableModule,
            emitter as TriggerEmitter?
        )
    }

    // Used as a SuccessContinuation: the result value is cast to ConfigContainer?, and the Task
    // built by ConfigFetchHandler.b is returned for chaining.
    override fun then(o: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer?)
    }

    // The three longs are passed in the same order to the static e_2.a in
    // com.monetization.ads.exo.offline.
    override fun a(first: Long, second: Long, third: Long) {
        com.monetization.ads.exo.offline.e_2.a(target as com.monetization.ads.exo.offline.e_2, first, second, third)
    }

    override fun then(task: Task<Any?>): Any? {
        // For example, kind 3 expects a CountDownLatch target, and Utils.c is called with it and
        // the finished task. Kinds 2, 4, 5, 6 and 8 map to their Firebase types. Any other kind, 0
        // included, treats the target itself as a Task for FirebaseRemoteConfig.h.
        return when(kind) {
            2 -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            3 -> Utils.c(target as CountDownLatch, task)
            4 -> FirebaseFirestore.a(target as FirebaseFirestore, task)
            5 -> Query.b(target as Query, task)
            6 -> Transaction.a(target as Transaction, task)
            // Kind 8 uses the core Transaction class, which is a different type from the public
            // firestore Transaction used by kind 6.
            8 -> com.google.firebase.firestore.core.Transaction.b(
                target as com.google.firebase.firestore.core.Transaction,
                task
            )
            else -> FirebaseRemoteConfig.h(target as Task<*>, task)
        }
    }

    override fun a(response: q_2?, status: m_2?) {
        // Each branch narrows response to the type its handler takes, so kind 22 needs an f3_2
        // response. Any kind other than 22, 25, 26 or 28 goes to NativeAppwallAd. A null response
        // passes every one of these casts.
        when(kind) {
            22 -> InstreamResearch.a(target as InstreamResearch, response as f3_2?, status)
            25 -> InstreamAd.a(target as InstreamAd, response as s2_2?, status)
            26 -> InstreamAudioAd.a(target as InstreamAudioAd, response as a3_2?, status)
            28 -> n9_2.a(target as n9_2, response as q9_2?, status)
            else -> NativeAppwallAd.a(target as NativeAppwallAd, response as a7_2?, status)
        }
    }

    // Forwards item and value unchanged to the static c_2.a in com.monetization.ads.exo.offline.
    override fun a(item: t51?, value: Int) {
        com.monetization.ads.exo.offline.c_2.a(target as com.monetization.ads.exo.offline.c_2, item, value)
    }

    // The Boolean is passed as it is to d7_2.a, together with the target.
    override fun a(value: Boolean) {
        d7_2.a(target as d7_2, value)
    }
}
