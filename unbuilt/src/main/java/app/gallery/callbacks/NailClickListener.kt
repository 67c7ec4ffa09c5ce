package app.gallery.callbacks

import app.nails.gallery.GalleryListItem
import app.nails.gallery.NailsItem
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import listener.NailClickCallback

class NailClickListener(private val listOfNails: List<GalleryListItem>, private val fragment: GalleryFragment) : NailClickCallback {
    override fun onItemClick(position: Int) {
        val a = listOfNails
        val e = fragment
        // The position must count nail items only. Title rows are removed before indexing, and a
        // position past the last nail throws.
        val c = a.mapNotNull { it as? NailsItem }.map { it.nails }
        val nails = c[position]
        e.nailViewer?.bindListeners(nails)
    }
}
