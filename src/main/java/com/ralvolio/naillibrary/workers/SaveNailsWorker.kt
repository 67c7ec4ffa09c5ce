package com.ralvolio.naillibrary.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.nails.worker.saveNailsRetryCoroutine

/**
 * Retries saving a nail (image file and row) whose save failed.
 */
class SaveNailsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = saveNailsRetryCoroutine(this)
}
