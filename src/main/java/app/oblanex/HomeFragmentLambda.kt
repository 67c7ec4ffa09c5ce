/*
 * One observer for the home screen, where kind chooses the update it applies. Kind 0 takes a
 * weighted distribution and builds a fresh StackAdapter and card stack configuration. Kinds 1 and
 * 5 switch loading visuals through applyLoadingState, kinds 2 and 3 show messages and errors, and
 * kind 4 adds viewed ids to the adapter. Kinds 6 and 7 pass a Boolean to the overloaded invoke,
 * and any other kind adds swipe credits. The adapter that kind 0 sets is also read by
 * CardSwipeListener and by kinds 3 and 4, which behave differently while it is still null.
 */
package app.oblanex

import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.recyclerview.widget.SimpleItemAnimator
import app.nails.gallery.StackAdapter
import app.util.ConsentHelper
import com.appodeal.ads.Appodeal
import com.google.firebase.FirebaseNetworkException
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import weighted.WeightedDistribution
import kotlin.jvm.internal.Lambda

// One observer of the home screen per kind: card stack setup, loading states, messages, errors, viewed ids, ads and swipe credits.
class HomeFragmentLambda(val home: HomeFragment, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Kind 1 shows the overlay and shimmer on true and hides them on false, and null changes
     * nothing. Other kinds (5 here) hide the swipe blocker while the value is true and show it on
     * false.
     */
    fun applyLoadingState(loading: Boolean?) {
        when (kind) {
            1 -> {
                if (loading == true) {
                    home.binding.loadingOverlay.visibility = View.VISIBLE
                    home.binding.shimmerContainer.showShimmer(true)
                } else if (loading == false) {
                    home.binding.loadingOverlay.visibility = View.GONE
                    home.binding.shimmerContainer.hideShimmer()
                }
            }
            else -> home.binding.swipeBlocker.visibility = if (loading!!) View.GONE else View.VISIBLE
        }
    }

    /**
     * Kind 6 shows the Appodeal banner only when allowed is false. Other kinds (7) refresh the
     * options menu and call checkSwipes only when it is true, and a missing activity skips the
     * menu and banner calls.
     */
    fun invoke(allowed: Boolean) {
        when (kind) {
            6 -> { if (!allowed) home.activity?.let { Appodeal.show(it, Appodeal.BANNER_VIEW) } }
            else -> if (allowed) {
                home.activity?.invalidateOptionsMenu()
                home.viewModel.checkSwipes()
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val distribution = p1 as WeightedDistribution
                // An empty feed has nothing to draw from: sampling it would throw on the first bind.
                if (distribution.entries.isEmpty()) return
                // Cleared so that a record skipped in the previous stack does not swallow a swipe
                // on the new one.
                home.skippedRecords.clear()
                // Each loaded image ends the loading state through HomeSetupLambda kind 1. Each
                // failed load goes to SwipeFailureLambda kind 0, which marks the record as
                // skipped.
                val adapter = StackAdapter(distribution, home.viewModel.pendingNail).apply {
                    onBindStart = {}
                    onImageLoaded = { HomeSetupLambda(home, 1)() }
                    onImageLoadFailed = SwipeFailureLambda(0, home)
                }
                home.adapter = adapter
                // All settings are written before the manager is attached to the view below.
                home.cardStackLayoutManager.setStackFrom(StackFrom.None)
                // Three cards are visible, each one behind scaled by 0.95 and offset by 8. A swipe
                // completes past the 0.3 threshold, and cards tilt at most 20 degrees.
                home.cardStackLayoutManager.setVisibleCount(3)
                home.cardStackLayoutManager.setTranslationInterval(8.0f)
                home.cardStackLayoutManager.setScaleInterval(0.95f)
                home.cardStackLayoutManager.setSwipeThreshold(0.3f)
                home.cardStackLayoutManager.setMaxDegree(20.0f)
                // Only horizontal movement is enabled, which matches the Left and Right cases
                // handled in CardSwipeListener.
                home.cardStackLayoutManager.setDirections(Direction.HORIZONTAL)
                home.cardStackLayoutManager.setCanScrollHorizontal(true)
                home.cardStackLayoutManager.setCanScrollVertical(false)
                home.cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
                home.cardStackLayoutManager.setOverlayInterpolator(LinearInterpolator())
                home.binding.cardStackView.layoutManager = home.cardStackLayoutManager
                home.binding.cardStackView.adapter = home.adapter
                (home.binding.cardStackView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                home.binding.swipeBlocker.setOnTouchListener(ClickHandler(home))
            }
            1 -> applyLoadingState(p1 as Boolean?)
            2 -> {
                val message = p1 as String
                Toast.makeText(home.requireContext(), message, Toast.LENGTH_LONG).show()
            }
            3 -> {
                val error = p1 as Exception
                if (error is FirebaseNetworkException) {
                    Toast.makeText(
                        home.requireContext(),
                        "Network Error Occurred. Please make sure internet is connected",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(home.requireContext(), "Error Occurred.", Toast.LENGTH_LONG).show()
                }
                // The retry button appears only when the first load failed before any adapter
                // existed. Later errors show just the toast.
                if (home.adapter == null) home.binding.retryButton.visibility = View.VISIBLE
            }
            4 -> {
                val viewedIds = p1 as List<String>
                val adapter = home.adapter
                if (adapter != null) {
                    // Viewed ids that arrive before an adapter exists are dropped.
                    adapter.seenIds.addAll(viewedIds)
                }
            }
            5 -> applyLoadingState(p1 as Boolean?)
            6 -> invoke(p1 as Boolean)
            7 -> invoke(p1 as Boolean)
            else -> {
                // Credits arrive as any Number and are truncated toward zero, so 2.9 adds 2 and
                // -1.5 adds -1. The sum is written under number_of_free_swipes_available before
                // checkSwipes is called.
                val credits = (p1 as Number).toDouble()
                val current = ConsentHelper.getFreeSwipes()
                ConsentHelper.preferences.edit().putInt("number_of_free_swipes_available", current + credits.toInt()).apply()
                home.viewModel.checkSwipes()
            }
        }
    }
}
