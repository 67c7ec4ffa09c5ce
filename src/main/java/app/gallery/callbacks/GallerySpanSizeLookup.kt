package app.gallery.callbacks

import androidx.recyclerview.widget.GridLayoutManager
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment

class GallerySpanSizeLookup(private val fragment: GalleryFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // Throws if galleryAdapter is null. The full-row span of 3 must match the grid's column
        // count.
        return when (fragment.galleryAdapter!!.getItemViewType(position)) {
            0 -> 3 // view type 0 spans the whole row of 3 columns
            else -> 1 // every other item takes one column
        }
    }
}
