/*
 * Holder for one nail cell. toggleSelection flips the item's flag, shows or hides the selection
 * overlay to match, and sends the adapter's full current selection to the fragment callback if one
 * is set.
 */
package app.nails.gallery

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.crashreport.CrashReportUploader

class NailsCellViewHolder(val adapter: GalleryAdapter, val binding: CrashReportUploader) :
        BaseViewHolder(binding.primary as ConstraintLayout) {

    fun toggleSelection(nails: NailsItem) {
        nails.selected = !nails.selected
        if (nails.selected) (binding.sender as RelativeLayout).visibility = View.VISIBLE else (binding.sender as RelativeLayout).visibility = View.GONE
        adapter.fragment?.updateSelection(adapter.getSelectedNails())
    }
}
