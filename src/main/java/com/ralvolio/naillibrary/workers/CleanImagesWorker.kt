package com.ralvolio.naillibrary.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.nails.worker.cleanImagesCoroutine

/**
 * Daily clean-up: deletes the saved nails older than the setting days_to_keep_saved_nails.
 */
class CleanImagesWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = cleanImagesCoroutine(this)
}
