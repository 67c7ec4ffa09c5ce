/*
 * Adapts one target object to many callback interfaces at once. A kind code b and an untyped
 * target c are fixed at construction, and each interface method casts c to the type it expects and
 * forwards the call. Methods that serve several kinds switch on b. The rest ignore b and assume
 * the one kind that reaches them. Calling a method that does not match the instance's kind fails
 * at the cast.
 */
package com.my.target.nativeads.views

import android.content.Context
import android.view.View

import com.facebook.appevents.k_2
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.google.android.exoplayer2.analytics.i_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.my.target.common.MyTargetActivity
import com.my.target.d_2
import com.my.target.o7
import com.my.target.pa_2
import com.my.target.q4_2
import com.my.target.r0_2
import com.my.target.r4_2
import com.my.target.ra
import com.my.target.t5_2
import com.my.target.u0_2
import com.my.target.u2_2
import com.my.target.ua_2
import com.my.target.v0_2
import com.my.target.v5_2
import com.my.target.v7_2
import com.my.target.v_2
import com.my.target.w6_2
import com.my.target.z0_2
import com.vungle.ads.internal.b0_2
import com.vungle.ads.s_2
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.evaluable.VariableProvider

import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.internal.gestures.f_2
import io.sentry.clientreport.DiscardReason
import io.sentry.e2_2
import io.sentry.f2_2
import io.sentry.h2_2
import io.sentry.hints.g_2
import io.sentry.i2_2
import io.sentry.m0_2
import io.sentry.r_2
import io.sentry.transport.e_2
import io.sentry.util.c_2

import java.util.concurrent.atomic.AtomicReference

import org.bidon.dtexchange.impl.n_2
import org.bidon.gam.impl.b_2
import org.bidon.sdk.adapter.AdEvent

import revenue.AdValueConverter

class a_2 : r0_2.a_2, ra.a_2, q4_2.b_2, d_2.a_2, z0_2.a_2, o7.a_2, u0_2.a_2, v5_2.b_2.a_2,
    v_2.a_2, ua_2.d_2, b0_2, OnSuccessListener<Any?>, VariableProvider, c_2, i2_2, io.sentry.util.d_2,
    f2_2, OnPaidEventListener, InneractiveFullScreenAdRewardedListener {

    // Selects which callback target and action the shared entry points use.
    @JvmField
    val b: Int
    /**
     * Holds the object every callback forwards to; its real type depends on b.
     */
    @JvmField
    val c: Any?

    constructor(target: Any?, kind: Int) {
        this.b = kind
        this.c = target
    }

    /**
     * Kinds 0 and 5 to 9 have dedicated targets. Any other kind, including unlisted ones, treats c
     * as a MyTargetActivity and finishes it.
     */
    override fun a() {
        when (b) {
            0 -> PromoCardRecyclerView.a(c as PromoCardRecyclerView)
            5 -> u2_2.a(c as u2_2)
            6 -> (c as v0_2).a()
            7 -> v5_2.g(c as v5_2)
            8 -> (c as v7_2).a()
            9 -> (c as w6_2).b()
            else -> (c as MyTargetActivity).finish()
        }
    }

    /**
     * For kind 14, a false result from the submitted object's f() is logged at WARNING as a
     * timed-out envelope submission. A true result logs nothing.
     */
    override fun accept(submitted: Any?) {
        when (b) {
            14 -> {
                val dispatcher = c as io.sentry.v_2
                val callback = submitted as g_2
                if (!callback.f()) {
                    dispatcher.g.g(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
                }
            }
            else -> {
                // For other kinds, the submitted object's g is added to its own h collection
                // before the DEBUG line is written, so the log follows the enqueue.
                val transport = c as e_2
                val sessionEnvelope = submitted as r_2
                sessionEnvelope.h.add(sessionEnvelope.g)
                transport.d.logger.g(SentryLevel.DEBUG, "Envelope enqueued")
            }
        }
    }

    override fun b() {
        (c as q4_2).b()
    }

    override fun c() {
        (c as t5_2.e_2).a()
    }

    /**
     * Kind 16 only captures the provider's d into the shared AtomicReference, overwriting any
     * earlier value. Other kinds hand the provider an i_2 built with code 29, the observer and the
     * provider itself.
     */
    override fun f(provider: m0_2) {
        when (b) {
            16 -> (c as AtomicReference<Any?>).set((provider as h2_2).d)
            else -> {
                val optionsObserver = c as f_2
                (provider as h2_2).e(i_2(29, optionsObserver, provider))
            }
        }
    }

    /**
     * Variable lookups are delegated to the resolver with the requested name, and its result, null
     * included, is returned unchanged.
     */
    override fun get(name: String): Any? {
        return ExpressionResolverImpl.a(c as ExpressionResolverImpl, name)
    }

    /**
     * The reward event is emitted only when the target already holds an ad. The spot argument is
     * not read, and the reward payload is null.
     */
    override fun onAdRewarded(rewardedSpot: InneractiveAdSpot?) {
        (c as n_2).ad?.let {
            (c as n_2).emitEvent(AdEvent.OnReward(it, null))
        }
    }

    override fun onImpression(adView: View?) {
        s_2.e(c as com.vungle.ads.b0_2, adView)
    }

    /**
     * Kinds 23 and 24 convert the paid value with k_2.f, while kind 26 and every other kind use
     * AdValueConverter.toAdValue. In each case nothing is emitted while the target's ad is null.
     */
    override fun onPaidEvent(paid: AdValue) {
        when (b) {

            23 -> {
                (c as org.bidon.admob.impl.c_2).ad?.let {
                    (c as org.bidon.admob.impl.c_2).emitEvent(AdEvent.PaidRevenue(it, k_2.f(paid)))
                }
            }
            24 -> {
                (c as org.bidon.admob.impl.f_2).ad?.let {
                    (c as org.bidon.admob.impl.f_2).emitEvent(AdEvent.PaidRevenue(it, k_2.f(paid)))
                }
            }
            26 -> {
                (c as b_2).ad?.let {
                    (c as b_2).emitEvent(AdEvent.PaidRevenue(it, AdValueConverter.toAdValue(paid)))
                }
            }
            else -> {
                (c as org.bidon.gam.impl.f_2).ad?.let {
                    (c as org.bidon.gam.impl.f_2).emitEvent(
                        AdEvent.PaidRevenue(
                            it,
                            AdValueConverter.toAdValue(paid)
                        )
                    )
                }
            }

        }
    }

    override fun onSuccess(value: Any?) {
        com.vungle.ads.internal.platform.b_2.b(
            c as com.vungle.ads.internal.platform.b_2,
            value as AppSetIdInfo
        )
    }

    override fun a(value: Context?) {
        r4_2.a(c as r4_2, value)
    }

    /**
     * Kind 19 ignores both arguments and records a NETWORK_ERROR discard for the sender's c. Other
     * kinds pass both arguments on, with c as the logger.
     */
    override fun b(value: Class<*>?, fmt: Any?) {
        when (b) {
            19 -> {
                val sender = c as io.sentry.transport.c_2
                sender.b.f.d.clientReportRecorder.c(
                    DiscardReason.NETWORK_ERROR,
                    sender.c
                )
            }
            else -> io.sentry.util.i_2.a(c as ILogger, value, fmt)
        }
    }

    override fun a(value: Boolean) {
        (c as pa_2).a(value)
    }

    /**
     * The argument is not read: each call replaces the provider's r with a newly constructed e2_2.
     */
    override fun a(value: e2_2?) {
        (c as m0_2 as h2_2).r = e2_2()
    }
}
