/*
 * Common holder base that exposes the root view group as a plain View.
 */
package app.nails.gallery

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: ViewGroup) : RecyclerView.ViewHolder(view) {
    val view: View = view
}
