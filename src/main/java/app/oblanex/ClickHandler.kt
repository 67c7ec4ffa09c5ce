package app.oblanex

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralvolio.naillibrary.ui.fragments.home.HomeFragment

// Touches on the swipe blocker open the reward dialog, at most one at a time.
class ClickHandler(val fragment: HomeFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (fragment.isDialogShowing.compareAndSet(false, true)) {
            NailsInfoDialogFragment().apply { controller = this@ClickHandler }
                .show(fragment.childFragmentManager, "NailsInfoDialogFragment")
        }
        return true
    }
}
