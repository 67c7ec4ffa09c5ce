/*
 * Asks for confirmation before deleting a nail and, on Yes, saves the list's scroll state and asks
 * the view model to delete that nail.
 */
package app.gallery.callbacks

import app.entity.NailsEntity
import cn.pedant.SweetAlert.SweetAlertDialog
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment

class NailDeleteConfirmHandler(private val fragment: GalleryFragment) : Function1<NailsEntity, Unit> {
    override fun invoke(nails: NailsEntity) {
        val dialog = SweetAlertDialog(
            fragment.requireContext(),
            SweetAlertDialog.WARNING_TYPE
        )
            .setTitleText("Are you sure?")
            .setContentText("You won't be able to recover these nails!")
            .setCancelText("No")
            .setConfirmText("Yes, delete it!")
            .setConfirmClickListener {
                // The list position is saved before the delete starts, so it can be restored when
                // the list reloads.
                fragment.viewModel.listState = fragment.binding.nailsList.layoutManager?.onSaveInstanceState()
                fragment.viewModel.delete(nails.nailsId)
            }
        // The dialog is stored before it is shown, so DeleteResultHandler can turn this same
        // dialog into the success or error message when the delete finishes.
        fragment.deleteDialog = dialog
        dialog.show()
    }
}
