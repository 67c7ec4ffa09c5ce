/*
 * Turns card-stack swipe events into actions on the home screen's view model. After each swipe it
 * looks up the record just below the new top position. If a failed image put that record in the
 * fragment's skipped set, the record is taken out of the set and nothing else happens. Otherwise a
 * right swipe saves the nail and a left swipe lowers its weight, and both are logged to analytics.
 * Each card that appears becomes the view model's pending nail, and drag, rewind, cancel and
 * disappear events are ignored.
 */
package app.oblanex

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.AdManager
import app.util.AnalyticsLogger
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment
import com.ralvolio.naillibrary.model.NailRecord
import timber.log.Timber
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import kotlinx.coroutines.launch

class CardSwipeListener(val fragment: HomeFragment) : CardStackListener {
    override fun onCardDragging(direction: Direction, ratio: Float) {
        // ignore
    }

    override fun onCardSwiped(swipeDirection: Direction) {
        val adapter = fragment.adapter
        // swipedNail stays null when no adapter is attached yet, and then only the subscription
        // check at the end runs.
        val swipedNail: NailRecord? = if (adapter != null) {
            // Reads the index one below topPosition, so 4 reads shownRecords[3]. A bad index is
            // logged and treated as no record.
            val position = fragment.cardStackLayoutManager.topPosition - 1
            try {
                adapter.shownRecords[position]
            } catch (e: Exception) {
                Timber.d(e)
                null
            }
        } else {
            null
        }

        if (swipedNail != null) {
            // SwipeFailureLambda adds a record here when its image fails to load, so that record's
            // swipe counts as no vote and the record is consumed from the set.
            if (fragment.skippedRecords.contains(swipedNail)) {
                fragment.skippedRecords.remove(swipedNail)
            } else {
                // Right maps to 2 and Left maps to 1. Top or Bottom map to -1, which falls through
                // to the no-op branch.
                val dir = when (swipeDirection) {
                    Direction.Right -> 2
                    Direction.Left -> 1
                    else -> -1
                }
                when (dir) {
                    2 -> {
                        val viewModel = fragment.viewModel
                        // launch returns at once, so the analytics event and the haptic feedback
                        // fire before saveNails finishes.
                        viewModel.viewModelScope.launch { viewModel.saveNails(swipedNail) }
                        AnalyticsLogger.logEvent("swipe_right", FlexLambda(swipedNail, 1))
                        // HapticFeedbackConstants.CONFIRM exists only from API 30, so older
                        // devices get no feedback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            fragment.binding.cardStackView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                        }
                    }
                    1 -> {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch { viewModel.decrementWeight(swipedNail) }
                        AnalyticsLogger.logEvent("swipe_left", FlexLambda(swipedNail, 0))
                    }
                    else -> {
                        // skip, no action
                    }
                }
            }
        }

        // Checked whenever the top position is a multiple of five
        if (fragment.cardStackLayoutManager.topPosition % 5 == 0) {
            fragment.activity?.let {
                // A detached fragment has no activity, and then no check runs. The empty callback
                // discards the result.
                AdManager.checkSubscription(
                    it,
                    {}
                )
            }
        }
    }

    override fun onCardRewound() {
        // ignore
    }

    override fun onCardCanceled() {
        // ignore
    }

    override fun onCardAppeared(view: View, position: Int) {
        // HomeFragmentLambda kind 0 hands this pending nail to each new StackAdapter.
        fragment.viewModel.pendingNail = try {
            fragment.adapter?.shownRecords?.get(position)
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    override fun onCardDisappeared(view: View, position: Int) {
        // ignore
    }
}
