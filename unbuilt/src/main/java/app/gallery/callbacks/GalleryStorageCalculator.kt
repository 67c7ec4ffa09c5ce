/*
 * Measures the image cache's size on the IO dispatcher through CacheSizeContinuation, converts it
 * to Long and posts it to the view model's storageSize. The class keeps no state besides the view
 * model, so each call measures the cache again.
 */
package app.gallery.callbacks

import app.util.AnalyticsLogger
import app.util.CacheSizeContinuation
import app.util.ImageCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GalleryStorageCalculator(private val viewModel: NailsViewModel) {

    suspend operator fun invoke() {
        // On failure storageSize keeps its previous value. The error is logged but never posted to
        // viewModel.error.
        try {
            ImageCache.getInstance(viewModel.context).let { imageCache ->
                val cacheSize = withContext(Dispatchers.IO, CacheSizeContinuation(imageCache)).toLong()
                viewModel.storageSize.postValue(cacheSize)
            }

        } catch (e: Exception) {
            Timber.d(e)
            AnalyticsLogger.logErrorEvent(
                "failed_to_calculate_gallery_storage",
                null,
                e
            )
        }
    }
}
