/*
 * Click listener whose action is chosen by kind. Kind 0 handles a gallery cell tap: it toggles
 * selection while the adapter is in selection mode, and otherwise throttles taps and shows an ad
 * through AdManager with the cell's nails. Any other kind forwards the four stored values and the
 * clicked view to DivActionBinder.a. The untyped fields are cast per kind, so callers must pass
 * them in the matching order.
 */
package app.nails.gallery

import android.os.SystemClock
import android.view.View
import app.gallery.callbacks.SelectionCallback
import app.ui.compose.DispatchLambda
import app.util.AdManager
import app.util.ClickTimestamps
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.DivActionBinder

class ClickHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = first as GalleryAdapter
                val holder = second as NailsCellViewHolder
                val cell = third as NailsItem
                val callback = fourth as SelectionCallback?
                if (adapter.clicked) {
                    holder.toggleSelection(cell)
                } else {
                    // Ignores repeated clicks within one second
                    val timestamps = ClickTimestamps.timestamps
                    val lastClick = ((timestamps["galleryadapter.item.click"] ?: 0L) as Number).toLong()
                    val allowed: Boolean
                    // Suppose the stored last click is 5000 and now is 5600: the 600 ms gap is
                    // under 1000, so the tap is dropped. The timestamp updates only on accepted
                    // taps, and a missing key reads as 0.
                    if (SystemClock.elapsedRealtime() - lastClick < 1000L) {
                        allowed = false
                    } else {
                        timestamps["galleryadapter.item.click"] = SystemClock.elapsedRealtime()
                        allowed = true
                    }
                    if (allowed && callback != null) {
                        val nails = cell.nails
                        val fragment = callback.fragment
                        val activity = fragment.activity
                        // Nothing is shown when the fragment is not attached to an activity.
                        if (activity != null) {
                            AdManager.show(activity, DispatchLambda(19, fragment, nails))
                        }
                    }
                }
            }

            else -> {
                DivActionBinder.a(first as DivActionBinder, second as Div2View, third as View, fourth as List<Nothing>, view)
            }
        }
    }
}
