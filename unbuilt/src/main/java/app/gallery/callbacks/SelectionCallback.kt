package app.gallery.callbacks

import app.entity.NailsEntity
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import java.util.ArrayList

class SelectionCallback(private val fragment: GalleryFragment) {
    fun updateSelection(selectedNails: ArrayList<NailsEntity>) {
        val f = fragment
        f.viewModel.selectedNails = selectedNails
        // Rebuilds the options menu so its items can reflect the new selection.
        f.requireActivity().invalidateOptionsMenu()
    }
}
