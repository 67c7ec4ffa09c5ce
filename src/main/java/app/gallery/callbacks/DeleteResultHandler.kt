/*
 * Turns the delete confirmation dialog that NailDeleteConfirmHandler stored on the fragment into a
 * success or error message once the delete reports its Boolean result, then drops the fragment's
 * reference to that dialog.
 */
package app.gallery.callbacks

import cn.pedant.SweetAlert.SweetAlertDialog
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment

class DeleteResultHandler(private val fragment: GalleryFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // Only on success the open viewer closes, since it may still show the deleted nail.
            fragment.imageViewer?.dismiss()
            // Clearing the confirm listener keeps OK from starting the delete again.
            fragment.deleteDialog?.setTitleText("Deleted!")
                ?.setContentText("Successfully deleted!")
                ?.setConfirmText("OK")
                ?.setConfirmClickListener(null)
                ?.showCancelButton(false)
                ?.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
        } else {
            fragment.deleteDialog?.setTitleText("Error!")
                ?.setContentText("Failed to delete nails. Try again.")
                ?.setConfirmText("OK")
                ?.setConfirmClickListener(null)
                ?.showCancelButton(false)
                ?.changeAlertType(SweetAlertDialog.ERROR_TYPE)
        }
        // A later result then finds no dialog, and every safe call in the chain is skipped.
        fragment.deleteDialog = null
    }
}
