package app.gallery.callbacks

import callback.PendingCallback
import cn.pedant.SweetAlert.SweetAlertDialog
import com.bumptech.glide.manager.u_2
import com.ralvolio.naillibrary.ui.fragments.gallery.GalleryFragment
import holder.TargetHolder
import tasks.TaskQueue
import tasks.TaskState
import tasks.TaskStep

/**
 * Turns the stored confirmation dialog into a success or error message, depending on the delete
 * outcome.
 */
class DeleteResultHandler(private val fragment: GalleryFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val e = fragment
        if (result) {
            // The pending task resumes only on success. Mode 11 runs its stored callback; any
            // other mode is marked started and posted to its queue.
            e.pendingTask?.let { multiTask ->
                when (multiTask.mode) {
                    11 -> {
                        val mw = (multiTask.target as TargetHolder).callback as PendingCallback
                        mw.run()
                    }
                    else -> {
                        val mw = multiTask.target as TaskState
                        mw.started = true
                        val global = multiTask.queue as TaskQueue
                        val item = u_2(multiTask, TaskStep(multiTask, 1), 0)
                        global.post(item)
                    }
                }
            }
            e.deleteDialog?.setTitleText("Deleted!")
                ?.setContentText("Successfully deleted!")
                ?.setConfirmText("OK")
                ?.setConfirmClickListener(null)
                ?.showCancelButton(false)
                ?.changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
        } else {
            e.deleteDialog?.setTitleText("Error!")
                ?.setContentText("Failed to delete nails. Try again.")
                ?.setConfirmText("OK")
                ?.setConfirmClickListener(null)
                ?.showCancelButton(false)
                ?.changeAlertType(SweetAlertDialog.ERROR_TYPE)
        }
        // Cleared on both paths so a later result does not touch this dialog again.
        e.deleteDialog = null
    }
}
