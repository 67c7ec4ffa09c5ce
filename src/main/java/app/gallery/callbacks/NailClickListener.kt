/*
 * Keeps the overlay in step with the image viewer by showing the nail at each new position.
 */
package app.gallery.callbacks

import com.ralvolio.naillibrary.ui.adapters.GalleryCell
import com.ralvolio.naillibrary.ui.adapters.NailCell
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import com.stfalcon.imageviewer.OnImageChangeListener

class NailClickListener(private val listOfNails: List<GalleryCell>, private val fragment: GalleryFragment) : OnImageChangeListener {
    override fun onImageChange(position: Int) {
        // The position indexes nail cells only, so with the cells [title, A, B], position 1 gives
        // B.
        val nails = listOfNails.mapNotNull { it as? NailCell }.map { it.nails }[position]
        fragment.overlayView?.update(nails)
    }
}
