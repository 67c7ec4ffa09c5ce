package app.gallery.callbacks

import app.entity.NailsEntity
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.exoplayer2.analytics.i_2
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment

class NailDeleteConfirmHandler(private val fragment: GalleryFragment) : Function1<NailsEntity, Unit> {
    override fun invoke(nails: NailsEntity) {
        val f = fragment
        val dialog = SweetAlertDialog(
            f.requireContext(),
            SweetAlertDialog.WARNING_TYPE
        )
            .setTitleText("Are you sure?")
            .setContentText("You won't be able to recover these nails!")
            .setCancelText("No")
            .setConfirmText("Yes, delete it!")
            .setConfirmClickListener(i_2(8, f, nails))
        // Stored on the fragment so the delete result handler can turn this same dialog into a
        // success or error message and then clear it.
        f.deleteDialog = dialog
        dialog.show()
    }
}
