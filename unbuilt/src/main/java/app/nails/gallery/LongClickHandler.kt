/*
 * Long-click listener. Kind 0 puts the gallery into selection mode on the first long press, posts
 * true to the callback fragment's view model selectionMode, and selects the pressed cell. Other
 * kinds forward to DivActionBinder.d and return its result.
 */
package app.nails.gallery

import android.view.View
import app.gallery.callbacks.SelectionCallback
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.DivActionBinder

class LongClickHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : View.OnLongClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                val adapter = first as GalleryAdapter
                val callback = second as SelectionCallback?
                val holder = third as NailsCellViewHolder
                val cell = fourth as NailsItem
                // A long click switches the adapter into selection mode
                if (!adapter.clicked) {
                    adapter.clicked = true
                    if (callback != null) {
                        callback.fragment.viewModel.selectionMode.postValue(true)
                    }
                    holder.toggleSelection(cell)
                }
                // Returning true consumes the long press so no click follows; once in selection
                // mode, a long press does nothing else.
                return true
            }

            else -> {
                return DivActionBinder.d(first as DivActionBinder, second as Div2View, third as View, fourth as List<Nothing>, view)
            }
        }
    }
}
