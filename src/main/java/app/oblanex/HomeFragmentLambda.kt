package app.oblanex

import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.recyclerview.widget.SimpleItemAnimator
import app.nails.gallery.StackAdapter
import app.util.ConsentHelper
import callbacks.DefaultCallbacks
import com.appodeal.ads.Appodeal
import com.google.firebase.FirebaseNetworkException
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import weighted.WeightedDistribution
import kotlin.jvm.internal.Lambda
import pg.b_2

// One observer of the home screen per kind: card stack setup, loading states, messages, errors, viewed ids, ads and swipe credits.
class HomeFragmentLambda(val home: HomeFragment, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Kind 1 drives the overlay and shimmer and ignores null. Every other kind only toggles the
     * swipe blocker and throws on null.
     */
    fun applyLoadingState(loading: Boolean?) {
        when (kind) {
            1 -> {
                if (loading == true) {
                    home.binding.loadingOverlay.visibility = View.VISIBLE
                    home.binding.shimmerContainer.apply {
                        // Starts at most once while d is false. It starts only if c.e exists, is
                        // not started, and c.callback is set.
                        if (!d) {
                            d = true
                            val animator = c.e
                            if (animator != null && !animator.isStarted && c.callback != null) {
                                c.e.start()
                            }
                        }
                    }
                } else if (loading == false) {
                    home.binding.loadingOverlay.visibility = View.GONE
                    home.binding.shimmerContainer.apply {
                        // c.e is cancelled only if it was started. d is still reset and the view
                        // redrawn.
                        if (d) {
                            val animator = c.e
                            if (animator != null && animator.isStarted) {
                                c.e.cancel()
                            }
                            d = false
                            invalidate()
                        }
                    }
                }
            }
            else -> home.binding.swipeBlocker.visibility = if (loading!!) View.GONE else View.VISIBLE
        }
    }

    /**
     * Kind 6 shows an ad only when the value is false. Other kinds refresh the menu and the swipes
     * only when it is true.
     */
    fun invoke(allowed: Boolean) {
        when (kind) {
            6 -> { if (!allowed) home.activity?.let { Appodeal.show(it, 64) } }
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
                // Skips from the previous stack must not suppress votes in the new one.
                home.skippedRecords.clear()
                val adapter = StackAdapter(distribution, home.viewModel.pendingNail).apply {
                    onBindStart = DefaultCallbacks.bindStart
                    // A loaded image ends the trace and the loading state. A failed load marks
                    // that record skipped.
                    onImageLoaded = HomeSetupLambda(home, 1)
                    onImageLoadFailed = SwipeFailureLambda(0, home)
                }
                home.adapter = adapter
                home.loader.start()
                // All j settings are written before the manager is attached to the view below.
                home.cardStackLayoutManager.j.a = 1
                home.cardStackLayoutManager.j.b = 3
                home.cardStackLayoutManager.j.c = 8.0f
                home.cardStackLayoutManager.j.d = 0.95f
                home.cardStackLayoutManager.j.e = 0.3f
                home.cardStackLayoutManager.j.f = 20.0f
                home.cardStackLayoutManager.j.g = b_2.f
                home.cardStackLayoutManager.j.h = true
                home.cardStackLayoutManager.j.i = false
                home.cardStackLayoutManager.j.j = 1
                home.cardStackLayoutManager.j.m = LinearInterpolator()
                home.binding.cardStackView.layoutManager = home.cardStackLayoutManager
                home.binding.cardStackView.adapter = home.adapter
                (home.binding.cardStackView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                home.binding.swipeBlocker.setOnTouchListener(com.amazon.aps.ads.activity.a_2(home, 2))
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
                // The retry button appears only while no stack exists. Later errors show just the
                // toast.
                if (home.adapter == null) home.binding.retryButton.visibility = View.VISIBLE
            }
            4 -> {
                val viewedIds = p1 as List<String>
                val adapter = home.adapter
                // Viewed ids that arrive before an adapter exists are dropped.
                if (adapter != null) {
                    adapter.seenIds.addAll(viewedIds)
                }
            }
            5 -> applyLoadingState(p1 as Boolean?)
            6 -> invoke(p1 as Boolean)
            7 -> invoke(p1 as Boolean)
            else -> {
                // Credits are truncated toward zero, so 2.9 adds 2 swipes. A negative value lowers
                // the stored count.
                val credits = (p1 as Number).toDouble()
                val current = ConsentHelper.getFreeSwipes()
                ConsentHelper.preferences.edit().putInt("number_of_free_swipes_available", current + credits.toInt()).apply()
                home.viewModel.checkSwipes()
            }
        }
    }
}
