/*
 * Runs one of eleven unrelated actions when run() is called, choosing the branch by kind. Each
 * branch reads its inputs from first, second, third and host and casts them to the types that
 * branch expects. If the arguments don't match the kind, the task fails with ClassCastException
 * when it runs, not when it is built. Any kind outside 0 to 9 takes the else branch. The task
 * keeps only the values it was built with and stores no result.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import bh.b1_2
import bh.m5_2
import bh.n5_2
import bh.o5_2
import bh.z2_2
import com.appodeal.ads.NetworkInitializationListener
import com.appodeal.ads.i4_2
import com.appodeal.ads.l5_2
import com.appodeal.ads.m6_2
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.google.android.play.core.assetpacks.s0_2
import com.google.android.play.core.assetpacks.x1_2
import e4.o0_2
import ii.j0_2
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import app.core.h_2
import app.core.i_2
import app.core.o_2
import zg.l1_2
import zg.z1_2

/**
 * overloadMarker is not stored. It only keeps this parameter list different from the secondary
 * constructor's, which otherwise takes the same four Any? values and an Int.
 */
class BackgroundTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val host: Any?,
    val kind: Int,
    overloadMarker: Int,
) : Runnable {

    // Same task, with the host passed first.
    constructor(
        host: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int,
    ) : this(
        first, second, third, host, kind, 0
    )

    override fun run() {

        when (kind) {
            0 -> {
                // first may be null, in which case only the menu item is handled. When it is set,
                // B on host's c is true only while menuInfo.b.c(false) runs.
                val menuInfo = first as h_2?
                if (menuInfo != null) {
                    val popupHolder = host as x1_2
                    (popupHolder.c as i_2).B = true
                    menuInfo.b.c(false)
                    (popupHolder.c as i_2).B = false
                }
                val item = second as MenuItem
                if (item.isEnabled && item.hasSubMenu()) {
                    (third as o_2).q(
                        item,
                        null,
                        4
                    )
                }
            }
            1 -> {
                // Any Throwable from the casts or from the s0_2.K call goes to second's g instead
                // of escaping run().
                try {
                    s0_2.K(
                        (first as CoroutineContext).minusKey(li.g_2.F1),
                        e4.f0(
                            third as e4.e0_2,
                            second as il.h_2,
                            host as Function2<Any?, Any?, Any?>,
                            null
                        )
                    )
                } catch (e: Throwable) {
                    (second as il.h_2).g(e)
                }
            }
            2 -> {
                // finish() sits in finally, so the pending broadcast result is completed whether
                // or not updating the proxies throws.
                try {
                    val intent = first as Intent
                    val context = second as Context
                    // Each flag is false when its extra is missing, so an intent without extras
                    // turns all four proxies off.
                    val batteryNotLowEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryChargingEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLowEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkStateEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    androidx.work.u_2.z().w(
                        ConstraintProxyUpdateReceiver.a,
                        String.format(
                            "Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)",
                            batteryNotLowEnabled,
                            batteryChargingEnabled,
                            storageNotLowEnabled,
                            networkStateEnabled
                        )
                    )
                    c5.g_2.a(context, BatteryNotLowProxy::class.java, batteryNotLowEnabled)
                    c5.g_2.a(context, BatteryChargingProxy::class.java, batteryChargingEnabled)
                    c5.g_2.a(context, StorageNotLowProxy::class.java, storageNotLowEnabled)
                    c5.g_2.a(context, NetworkStateProxy::class.java, networkStateEnabled)
                } finally {
                    (third as BroadcastReceiver.PendingResult).finish()
                }
            }
            3 -> {
                val workId = first as UUID
                val workSpecId = workId.toString()
                val tag = c5.o_2.c
                androidx.work.u_2.z().w(
                    tag,
                    String.format(
                        "Updating progress for %s (%s)",
                        workId,
                        second as androidx.work.k_2
                    )
                )
                val processor = host as c5.o_2
                // c() is called before the try and k() in finally, so k() follows c() on every
                // path. o() is reached only when the progress was handled without error.
                processor.a.c()
                try {
                    val workSpec = processor.a.v().i(workSpecId)
                    // A missing spec throws here. The catch below logs it and passes it to third's
                    // i, so it never leaves run().
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is written only while the state is RUNNING. In any other state a
                    // warning is logged and nothing is stored, yet third still gets h(null) as on
                    // success.
                    if (workSpec.b == androidx.work.f0.RUNNING) {
                        val progress = b5.g_2(workSpecId, second)
                        processor.a.u().x(progress)
                    } else {
                        androidx.work.u_2.z().R(
                            tag,
                            String.format(
                                "Ignoring setProgressAsync(...). WorkSpec (%s) is not in a RUNNING state.",
                                workSpecId
                            )
                        )
                    }
                    (third as d5.j_2).h(null)
                    processor.a.o()
                } catch (throwable: Throwable) {
                    androidx.work.u_2.z().x(c5.o_2.c, "Error updating Worker progress", throwable)
                    (third as d5.j_2).i(throwable)
                } finally {
                    processor.a.k()
                }
            }
            4 -> {
                run {
                    val contextProvider = first as ContextProvider
                    // With no resumed activity, host's listener gets InternalError. Because run {}
                    // is inline, the return leaves run() itself, and no views are built.
                    val resumedActivity = contextProvider.getResumedActivity() ?: run {
                        val callback = host as NetworkInitializationListener
                        callback.onInitializationFailed(LoadingError.InternalError)
                        return
                    }
                    val adRequest = second as i4_2

                    val unified = third as l5_2

                    val networkConfig =
                        m6_2(
                            unified,
                            adRequest
                        )
                    // adRequest.b is converted with true and adRequest.a with false. Both results
                    // go to j0_2.V, whose result feeds the adapter.
                    val disabledNetworks =
                        ac.a_2.o(adRequest.b, true)
                    val configNetworks =
                        ac.a_2.o(adRequest.a, false)
                    val allNetworks =
                        j0_2.V(
                            configNetworks,
                            disabledNetworks
                        )
                    val adapter = com.appodeal.ads.utils.debug.b_2(
                        resumedActivity,
                        allNetworks
                    )
                    // The container is clickable, so it consumes touches and they don't reach the
                    // activity content beneath it.
                    val nestedLayout = LinearLayout(resumedActivity).apply {
                        orientation = LinearLayout.VERTICAL
                        setBackgroundColor(Color.parseColor("#404040"))
                        tag = "appodeal"
                        isClickable = true
                    }
                    val textInput = EditText(resumedActivity).apply {
                        // The height is 56 dp converted to pixels and truncated: at density 2.0
                        // that is 112 px, at 2.625 it is 147 px.
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 56f,
                                resumedActivity.resources.displayMetrics
                            ).toInt()
                        )
                        textSize = 20f
                        setTextColor(Color.WHITE)
                        hint = "What adunit you search for?"
                        setHintTextColor(Color.parseColor("#80ffffff"))
                        addTextChangedListener(com.appodeal.ads.utils.debug.k_2(adapter, 0))
                    }
                    val view = ListView(resumedActivity).apply {
                        this.adapter = adapter
                        onItemClickListener = com.appodeal.ads.utils.debug.i_2(nestedLayout, networkConfig)
                        onItemLongClickListener = com.appodeal.ads.utils.debug.j_2()
                        // Height MATCH_PARENT with weight 1 gives the list all the space left
                        // below the input in the vertical container.
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1f
                        )
                        cacheColorHint = Color.parseColor("#404040")
                        divider = ColorDrawable(Color.parseColor("#b3b3b3"))
                        dividerHeight = 1
                    }
                    nestedLayout.addView(textInput)
                    nestedLayout.addView(view)
                    // addContentView lays the container over the existing content rather than
                    // replacing it, filling the content area both ways.
                    resumedActivity.addContentView(
                        nestedLayout, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
            5 -> {
                // When first is null, no call is made and the other three fields are never cast.
                val listener = first as o6.m_2?
                listener?.onShowFailed(
                    second as com.explorestack.iab.vast.activity.q_2,
                    host as o6.i_2,
                    third as j6.b_2
                )
            }
            6 -> {
                // first is only type-checked. A value that isn't a ViewGroup throws before any
                // other step runs.
                first as ViewGroup
                val viewer = second as oe.f_2
                val overlay = viewer.c
                // viewer.c may be null. When it is set, an l_2 built from it with 1 is posted on
                // it to run after 50 ms.
                if (overlay != null) {
                    overlay.postDelayed(com.google.android.material.internal.l_2(overlay, 1), 50L)
                }
                n4.b0_2.a(viewer.b(), viewer.a(o0_2(this, 14)))
                // Let the frame and the image fill their parent without padding.
                val frame = viewer.e
                com.google.android.play.core.assetpacks.q_2.f(frame, 0, 0, 0, 0)
                com.google.android.play.core.assetpacks.q_2.p0(-1, -1, frame)
                val image = viewer.d
                com.google.android.play.core.assetpacks.q_2.f(image, 0, 0, 0, 0)
                com.google.android.play.core.assetpacks.q_2.p0(-1, -1, image)
                val group = viewer.b()
                // host must hold at least four ints, passed to q_2.f in the order padding[0] to
                // padding[3]. A shorter array throws ArrayIndexOutOfBoundsException.
                val padding = host as IntArray
                com.google.android.play.core.assetpacks.q_2.f(group, padding[0], padding[1], padding[2], padding[3])
                viewer.e.requestLayout()
            }
            // Kinds 7, 8 and 9 pass the same three values, cast to z1_2, g0 and l1_2, to different
            // receivers: host's g, host's a.c, or host's u.c after z is set to true.
            7 -> {
                (host as bh.a_2).g(first as z1_2, second as bh.g0, third as l1_2)
            }
            8 -> {
                val lastCallback = first as z1_2
                val lastPlayerState = second as bh.g0
                val lastLocalTime = third as l1_2

                val context = host as b1_2
                context.a.c(lastCallback, lastPlayerState, lastLocalTime)
            }
            9 -> {
                val context = host as z2_2
                context.z = true
                context.u.c(first as z1_2, second as bh.g0, third as l1_2)
            }
            else -> {
                // The check, the call and the cleanup all hold the registry's lock. Threads that
                // lock the same registry therefore never see second removed without also seeing
                // the emptiness check done.
                val registry = host as o5_2
                synchronized(registry) {
                    // Nothing happens unless first's b is 0. Otherwise second stays in a.
                    if ((first as m5_2).b == 0) {
                        try {
                            (second as n5_2).e(third)
                        } finally {
                            // Removal is in finally, so second leaves a even when e throws. When
                            // that empties a, c is shut down and set to null.
                            registry.a.remove(second as n5_2)
                            if (registry.a.isEmpty()) {
                                registry.c.shutdown()
                                registry.c = null
                            }
                        }
                    }
                }
            }
        }
    }
}
