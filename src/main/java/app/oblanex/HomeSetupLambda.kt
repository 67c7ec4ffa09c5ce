/*
 * Two pieces of home-screen setup, chosen by kind. Kind 0 returns a CardStackLayoutManager wired
 * to a CardSwipeListener for the fragment. Any other kind stops the load trace if it is still open
 * and clears both loading flags.
 */
package app.oblanex

import app.util.LoadingState
import app.util.PerformanceTracer
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import kotlin.jvm.internal.Lambda

// Kind 0 builds the card stack's layout manager; any other kind stops the load trace and ends the loading state.
class HomeSetupLambda(val fragment: HomeFragment, val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        if (kind == 0) {
            val lm = CardStackLayoutManager(
                fragment.requireContext(),
                CardSwipeListener(fragment)
            )
            return lm
        }

        // Stop and remove happen under one lock, so a later call in this block finds no trace and
        // stops nothing.
        synchronized(PerformanceTracer) {
            val traces = PerformanceTracer.traces
            traces["nails_retrieved_and_image_shown"]?.let {
                it.stop()
                traces.remove("nails_retrieved_and_image_shown")
            }
        }

        fragment.viewModel.loading.postValue(false)
        LoadingState.isLoading.value = false
        return Unit
    }
}
