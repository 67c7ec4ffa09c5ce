/*
 * Retries saving one nail image under WorkManager. It reads the id and URL from the worker input,
 * downloads the image into the cache, and inserts a row holding the returned path. Any exception
 * is turned into either a retry or a final failure, depending on the attempt count.
 */
package app.nails.worker

import androidx.work.ListenableWorker.Result
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.workers.SaveNailsWorker
import app.entity.NailsEntity
import app.util.AnalyticsLogger
import app.util.ImageCache
import timber.log.Timber

suspend fun saveNailsRetryCoroutine(worker: SaveNailsWorker): Result {
    return try {
        AnalyticsLogger.logErrorEvent("retry_save_nails", null, null)
        val nailsId = worker.inputData.getString("SaveNailsWorker.KEY_NAILS_ID")
        val imageUrl = worker.inputData.getString("SaveNailsWorker.KEY_NAILS_URL")
        if (nailsId == null || imageUrl == null) {
            AnalyticsLogger.logErrorEvent("failed_worker_wrong_save_nails_params", null, null)
        }

        val savedImagePath = ImageCache.get(worker.applicationContext).downloadImage(nailsId!!, imageUrl!!)
        val nailsEntity = NailsEntity(nailsId, savedImagePath)
        NailsDatabase.getInstance(worker.applicationContext).nailDao().insert(nailsEntity)
        AnalyticsLogger.logErrorEvent("retry_save_nails_success", null, null)
        Result.success()
    } catch (exception: Exception) {
        Timber.d(exception)
        // runAttemptCount starts at 0, so runs with counts 0 through 3 return retry. The fifth run
        // (count 4) logs that the limit was reached and returns failure.
        if (worker.runAttemptCount > 3) {
            AnalyticsLogger.logErrorEvent("reached_save_nails_retry_limit", null, null)
            Result.failure()
        } else {
            Result.retry()
        }
    }
}
