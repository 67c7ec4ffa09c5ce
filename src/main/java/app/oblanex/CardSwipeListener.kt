package app.oblanex

import android.os.Build
import android.view.HapticFeedbackConstants
import app.util.AdManager
import app.util.AnalyticsLogger
import callbacks.DefaultCallbacks
import com.bumptech.glide.c_2
import com.google.android.play.core.assetpacks.s0_2
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import db.NailRecord
import logging.Logger2
import pg.a_2
import pg.b_2

class CardSwipeListener(val fragment: HomeFragment) : a_2 {
    override fun a() {
        // ignore
    }

    /**
     * The swiped record is looked up first. If the lookup fails, no vote is stored, but the
     * subscription check below still runs.
     */
    override fun f(swipeDirection: b_2?) {
        val adapter = fragment.adapter
        val swipedNail: NailRecord? = if (adapter != null) {
            // Reads the index one below k.f, so k.f of 4 reads shownRecords[3]. A bad index is
            // logged and treated as no record.
            val position = fragment.cardStackLayoutManager.k.f - 1
            try {
                adapter.shownRecords[position]
            } catch (e: Exception) {
                Logger2.d(e)
                null
            }
        } else {
            null
        }

        if (swipedNail != null) {
            // A record marked skipped, as after a failed image load, is only unmarked here, so its
            // swipe stores no vote and logs no event.
            if (fragment.skippedRecords.contains(swipedNail)) {
                fragment.skippedRecords.remove(swipedNail)
            } else {
                // Right saves the nail and Left lowers its weight. Any other direction does
                // nothing.
                val dir = when (swipeDirection) {
                    b_2.Right -> 2
                    b_2.Left -> 1
                    else -> -1
                }
                when (dir) {
                    2 -> {
                        val viewModel = fragment.viewModel
                        s0_2.D(c_2.v(viewModel), null, 0, { viewModel.saveNails(swipedNail) }, 3)
                        AnalyticsLogger.logEvent("swipe_right", FlexLambda(swipedNail, 1))
                        // The CONFIRM haptic constant exists only from API 30.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            fragment.binding.cardStackView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        }
                    }
                    1 -> {
                        val viewModel = fragment.viewModel
                        s0_2.D(c_2.v(viewModel), null, 0, { viewModel.decrementWeight(swipedNail) }, 3)
                        AnalyticsLogger.logEvent("swipe_left", FlexLambda(swipedNail, 0))
                    }
                    else -> {
                        // skip, no action
                    }
                }
            }
        }

        // Checked whenever the top position is a multiple of five
        if (fragment.cardStackLayoutManager.k.f % 5 == 0) {
            // Skipped while the fragment has no activity.
            fragment.activity?.let {
                AdManager.checkSubscription(
                    it,
                    DefaultCallbacks.subscriptionCheck
                )
            }
        }
    }

    override fun d() {
        // ignore
    }

    override fun e() {
        // ignore
    }

    /**
     * A missing adapter or an out-of-range position leaves the pending nail null.
     */
    override fun b(position: Int) {
        fragment.viewModel.pendingNail = try {
            fragment.adapter?.shownRecords?.get(position)
        } catch (e: Exception) {
            Logger2.d(e)
            null
        }
    }

    override fun l() {
        // ignore
    }
}
