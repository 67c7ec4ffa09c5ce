/*
 * Runs a background cleanup that walks every saved nail row and removes any kept longer than the
 * configured number of days. Unless the user has turned auto-delete off, each expired entry loses
 * its database row first and then its cached image file. The number removed is reported to
 * analytics.
 */
package app.nails.worker

import androidx.work.ListenableWorker.Result
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.R
import com.ralvolio.naillibrary.data.database.NailsDatabase
import com.ralvolio.naillibrary.extensions.hasBeenOver
import com.ralvolio.naillibrary.workers.CleanImagesWorker
import app.entity.NailsEntity
import app.util.AnalyticsLogger
import app.util.ConsentHelper
import app.util.ImageCache
import timber.log.Timber
import java.io.File
import java.util.Calendar

suspend fun cleanImagesCoroutine(worker: CleanImagesWorker): Result {
    // The preference defaults to true, so cleanup runs unless the user has switched it off. When
    // it is off, the work still returns success, so WorkManager does not schedule a retry.
    if (!ConsentHelper.prefs.getBoolean("auto_delete_saved_nails", true)) {
        return Result.success()
    }
    Timber.d("Cleaning Images")
    AnalyticsLogger.logEvent("running_clean_worker", null)

    val deletedNails = mutableListOf<NailsEntity>()
    val nailRepository = NailsDatabase.getInstance(worker.applicationContext).nailDao()
    nailRepository.getAllNails().forEach { nailsEntity ->
        val created = nailsEntity.created
        // The day count is stored as a string preference and falls back to the bundled default
        // resource. It is read again and parsed with toInt for each entry.
        val daysToKeepNails = ConsentHelper.prefs.getString("days_to_keep_saved_nails", NailsLibApp.application.getString(R.string.days_to_keep_nails_default))!!
        // Delete saved nails kept longer than the configured number of days
        if (created.hasBeenOver(daysToKeepNails.toInt(), Calendar.DATE)) {
            val imagePath = ImageCache.get(worker.applicationContext).getImagePath(nailsEntity.fileName)
            NailsDatabase.getInstance(worker.applicationContext).nailDao().delete(nailsEntity.nailsId)
            File(imagePath).delete()
            deletedNails.add(nailsEntity)
        }
    }

    if (deletedNails.size > 0) {
        AnalyticsLogger.logEvent("clean_worker_deleted") {
            param("deleted_count", deletedNails.size.toLong())
        }
    }
    return Result.success()
}
