/*
 * Saves one nail for offline use: the image is downloaded into ImageCache, a NailsEntity holding
 * the nail id and the returned path is inserted, and success is reported as ActionResult(true).
 * Any exception instead posts to errorEvents and sends ActionResult(false).
 */
package app.nails4

import android.app.Application
import app.entity.NailsEntity
import app.model.IdentifiedLink
import app.nails3.ItemIdParamSetter
import app.util.AnalyticsLogger
import app.util.ConsentHelper
import app.util.ImageCache
import com.ralvolio.naillibrary.data.database.NailsDatabase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SaveTopNailCoroutine(
    private val viewModel: NailsViewModel,
    private val nail: IdentifiedLink
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val imageCache = ImageCache.getInstance(viewModel.getApplication<Application>())
            // The stored entity keeps the path returned here, not the nail's remote url.
            val savedImageUrl = imageCache.downloadImage(nail.id, nail.url)

            val dao = NailsDatabase.getInstance(viewModel.getApplication<Application>()).nailDao()
            val savedNail = NailsEntity(nail.id, savedImageUrl)
            dao.insert(savedNail)
            viewModel.sendEffect(ActionResult(true))
            AnalyticsLogger.logEvent(
                "save_top_nails",
                ItemIdParamSetter(nail, 2),
            )

            // The unseen-saved counter defaults to 0, so the first save stores 1 and a count of 3
            // becomes 4.
            val count = ConsentHelper.preferences.getInt(
                "number_of_unseen_saved_nails",
                0
            )

            ConsentHelper.setUnseenSavedNailsCount(count + 1)
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.errorEvents.postValue(e)
            viewModel.sendEffect(
                ActionResult(
                    false
                )
            )
        } finally {
            // Runs on success and failure alike, so saveFinished is always set and the loading
            // effect started by saveNail always ends.
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                saveFinished = true
            )
            viewModel.sendEffect(LoadingState(false))
        }
    }
}
