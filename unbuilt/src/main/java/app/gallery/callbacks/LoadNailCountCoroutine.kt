/*
 * Loads every nail from the DAO and passes the callback whether any exist and how many there are.
 */
package app.gallery.callbacks

import app.nails.db.NailDaoImpl
import timber.log.Timber

class LoadNailCountCoroutine(
    private val viewModel: NailsViewModel,
    private val callback: (Boolean, Int) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val allNails = (viewModel.dao as NailDaoImpl).getAllNails()
            val hasNails = allNails.isNotEmpty()
            val nailCount = allNails.size
            // If loading throws, this line is not reached, so the callback is never called; only
            // the error is posted.
            callback(hasNails, nailCount)
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.error.postValue(e)
        }
    }
}
