/*
 * Deletes each named nail in turn: it looks the nail up by name, removes its database record
 * inside a transaction, then deletes its image file on the IO dispatcher. Success or failure is
 * reported through the view model's deleting and error live data. The nail list is refreshed and
 * the selection cleared either way.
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

class DeleteMultipleNailsCoroutine(private val nailNames: List<String>, private val viewModel: NailsViewModel) {
    suspend operator fun invoke() {
        try {
            // Names with no matching record are skipped silently; the first exception stops the
            // remaining names, and deletions already done stay done.
            for (fileName in nailNames) {
                (viewModel.dao as NailDaoImpl).findNailByName(fileName)?.let { nailsEntity ->
                    val dao = viewModel.dao as NailDaoImpl
                    // The record is deleted before the file, so if this step throws, that nail's
                    // image is left on disk.
                    TransactionRunner.execute(dao.db, DeleteTagCallable(dao, nailsEntity.nailsId, DELETE_NAIL))
                    ImageCache.getInstance(viewModel.context).let { imageCache ->
                        withContext(Dispatchers.IO, DeleteFileTask(imageCache, nailsEntity.imagePath))
                    }
                }
            }

            AnalyticsLogger.logEvent("delete_multiple_nails", null)
            viewModel.deleting.postValue(true)
        } catch (e : Exception) {
            Timber.d(e)
            viewModel.deleting.postValue(false)
            viewModel.error.postValue(e)
            AnalyticsLogger.logErrorEvent("failed_to_delete_nails", null, e)
        } finally {
            // This runs after success or failure, so the list shows any partial deletions.
            viewModel.refreshNails()
            viewModel.clearSelection()
        }
    }

    companion object {
        private const val DELETE_NAIL = 1
    }
}
