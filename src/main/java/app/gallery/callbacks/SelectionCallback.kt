package app.gallery.callbacks

import app.entity.NailsEntity
import app.util.AdManager
import com.ralvolio.naillibrary.ui.adapters.GalleryAdapterListener
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment

class SelectionCallback(private val fragment: GalleryFragment) : GalleryAdapterListener {
    /**
     * A tap the adapter let through its throttle: the interstitial gate first, then the viewer.
     * A fragment with no activity drops the tap.
     */
    override fun itemClicked(nails: NailsEntity) {
        val activity = fragment.activity ?: return
        AdManager.show(activity) { fragment.showImageViewer(nails) }
    }

    override fun enteringSelectMode() {
        fragment.viewModel.startSelectionMode()
    }

    override fun itemSelectionChanged(selectedNails: List<NailsEntity>) {
        fragment.viewModel.selectedItems = selectedNails
        // Rebuilds the options menu so its items can reflect the new selection.
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
