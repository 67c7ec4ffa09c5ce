/*
 * Deletes one nail by name: it looks up the row, removes it in a transaction through
 * DeleteTagCallable, then deletes its image file through DeleteFileTask on the IO dispatcher. The
 * outcome reaches the UI through the view model's deleting and error values and is also sent to
 * analytics.
 */
package app.gallery.callbacks

import app.nails.db.DeleteTagCallable
import app.nails.db.NailDaoImpl
import app.util.AnalyticsLogger
import app.util.DeleteFileTask
import app.util.ImageCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import transaction.TransactionRunner

class DeleteNailCoroutine(private val viewModel: NailsViewModel, private val nailName: String) {
    suspend operator fun invoke() {
        try {
            (viewModel.dao as NailDaoImpl).findNailByName(fileName = nailName)?.let {
                val dao = viewModel.dao as NailDaoImpl
                // The row is deleted inside a transaction first. The image file is deleted
                // afterwards on the IO dispatcher.
                TransactionRunner.execute(
                    dao.db,
                    DeleteTagCallable(
                        dao = dao,
                        nailsId = it.nailsId,
                        numberOfDeleteNails = DELETE_NAIL
                    )
                )
                ImageCache.getInstance(viewModel.context).let { imageCache ->
                    withContext(Dispatchers.IO, DeleteFileTask(imageCache, it.imagePath))
                }
            }

            // Posted as true even when no row matched the name, because the lookup result is not
            // checked at this point.
            viewModel.deleting.postValue(
                true
            )

            // The event carries the requested name, whether or not a matching row existed.
            AnalyticsLogger.logEvent(event = "delete_nails") {
                param(
                    key = "item_name",
                    value = nailName
                )
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Any exception from the lookup, the transaction or the file delete ends up here. A
            // row deleted before a failed file delete stays deleted.
            viewModel.deleting.postValue(false)
            viewModel.error.postValue(e)
            AnalyticsLogger.logErrorEvent(
                "failed_to_delete_nails",
                null,
                e
            )
        } finally {
            // Unlike the multi-delete, the list is not refreshed here. Only the selection is
            // cleared, on both success and failure.
            viewModel.clearSelection()
        }
    }

    companion object {
        private const val DELETE_NAIL = 1
    }
}
