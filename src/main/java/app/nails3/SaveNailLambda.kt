/*
 * Downloads a nail image into the image cache, stores its id and the returned path in the nails
 * table, then reports success, logs analytics and raises the unseen saved count by one; any
 * exception is logged and reported as a failed save.
 */
package app.nails3

import com.ralvolio.naillibrary.data.database.NailsDatabase
import app.entity.NailsEntity
import app.model.IdentifiedLink
import app.util.AnalyticsLogger
import app.util.ImageCache
import app.util.PrefsHelper
import com.ralvolio.naillibrary.NailsLibApp
import timber.log.Timber

internal class SaveNailLambda(private val idLink: IdentifiedLink, private val viewModel: HistoryViewModel) {
    suspend fun save() {
        try {
            val urlToImage =
                ImageCache.instanceFor(NailsLibApp.app).downloadImage(
                    idLink.id,
                    idLink.url
                )
            NailsDatabase.getInstance(NailsLibApp.app).nailDao().insert(
                NailsEntity(idLink.id, urlToImage)
            )
            viewModel.sendEvent(SaveResult(true))
            AnalyticsLogger.logEvent("save_history_nails", ItemIdParamSetter(idLink, 1))
            PrefsHelper.unseenSavedNails =
                PrefsHelper.preferences.getInt("number_of_unseen_saved_nails", 0) + 1
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.sendEvent(SaveResult(false))
        } finally {
            // Runs on success and failure alike, so loading is cleared and SaveFinished is always
            // sent after SaveResult.
            viewModel.uiStateFlow.value =
                viewModel.uiStateFlow.value.copy(loading = false)
            viewModel.sendEvent(SaveFinished())
        }
    }
}
