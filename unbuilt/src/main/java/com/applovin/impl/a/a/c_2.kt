/*
 * Routes a view click to one of many handlers, chosen by the integer tag b, with c cast to the
 * type that branch expects. Most branches pass the target and the clicked view to a static helper
 * on that type. A few act inline on the target: seeking a video player, invoking a stored
 * function, reloading a fragment or dismissing a dialog.
 */
package com.applovin.impl.a.a

import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity
import com.appodeal.ads.n1_2
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import com.inmobi.media.c7_2
import com.inmobi.media.p4_2
import com.inmobi.media.p8_2
import com.my.target.d_2
import com.my.target.h4_2
import com.my.target.i8_2
import com.my.target.t6_2
import com.my.target.v_2
import com.my.target.w0_2
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import app.tags.TagManagerDialog

// b selects which click handler is applied to the target c.
class c_2(@JvmField val c: Any?, @JvmField val b: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // c must match the type each branch casts it to; a mismatch throws ClassCastException when
        // the click arrives, not when the listener is built.
        when (b) {
            0 -> a_2.e(c as a_2, view)
            1 -> com.applovin.impl.a.a.b.a.c_2.a(c as com.applovin.impl.a.a.b.a.c_2, view)
            2 -> MaxNativeAdView.b(c as MaxNativeAd, view)
            3 -> (c as VideoPlayerActivity).apply {
                val player = this.c
                // The position is read only when a player exists and is playing; otherwise 0 is
                // passed. It is called with false before a() runs.
                this.d?.c(if (player != null && player.isPlaying) player.currentPosition else 0, false)
                a()
            }
            // Invokes the function held in the target's e field; the clicked view is not used.
            4 -> (c as n1_2).e.invoke()
            5 -> (c as HomeFragment).apply {
                // The retry button is hidden first, then the view model reloads.
                binding.retryButton.visibility = View.GONE
                viewModel.reload()
            }
            6 -> (c as TagManagerDialog).dismiss()
            7 -> c7_2.a(c as c7_2, view)
            8 -> p4_2.a(c as p4_2, view)
            9 -> p8_2.a(c as p8_2, view)
            10 -> d_2.a(c as d_2, view)
            11 -> h4_2.a(c as h4_2, view)
            12 -> i8_2.a(c as i8_2, view)
            13 -> t6_2.b(c as t6_2, view)
            14 -> v_2.a(c as v_2, view)
            15 -> w0_2.a(c as w0_2, view)
            16 -> SelectView.e(c as SelectView, view)
            else -> OverflowMenuWrapper.a(c as OverflowMenuWrapper, view)
        }
    }
}
