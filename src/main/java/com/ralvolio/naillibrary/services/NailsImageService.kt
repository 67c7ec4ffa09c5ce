/*
 * Keeps nail images as "<id>.jpg" files in a "Nails" folder under the app's private files
 * directory, which is created when the service is built. save fetches the file through Glide only
 * when it is missing and returns the bare filename. Callers later turn that filename into a full
 * path with getImageFilePath. Disk work runs on the IO dispatcher, and getInstance hands out one
 * shared instance.
 */
package com.ralvolio.naillibrary.services

import android.content.Context
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.io.FileAlreadyExistsException

class NailsImageService(val context: Context) {

    private val imageDir = File(context.filesDir, "Nails").apply {
        mkdirs()
    }

    suspend fun save(id: String, url: String): String {
        return withContext(Dispatchers.IO) {
            val filename = "$id.jpg"
            val file = File(imageDir, filename)
            // An existing file counts as already saved, so calling save("a1", url) twice downloads
            // once, and both calls return "a1.jpg".
            return@withContext if (file.exists()) {
                filename
            } else {
                download(url, file.absolutePath)
                filename
            }
        }
    }

    fun getImageFilePath(filename: String): String {
        return File(imageDir, filename).absolutePath
    }

    suspend fun deleteImage(filename: String): Boolean {
        return withContext(Dispatchers.IO) {
            File(imageDir, filename).delete()
        }
    }

    suspend fun clear(): Boolean {
        return withContext(Dispatchers.IO) {
            imageDir.deleteRecursively()
        }
    }

    private suspend fun download(link: String, path: String) {
        withContext(Dispatchers.IO) {
            try {
                // submit().get() blocks this IO thread until Glide has the file. copyTo without
                // overwrite throws when the target exists, for example after a concurrent save of
                // the same id, and that case is ignored.
                Glide.with(context).asFile().load(link).submit().get().copyTo(File(path))
            } catch (ignored: FileAlreadyExistsException) {

            }
        }
    }

    suspend fun getStorageUsage(): Long {
        return withContext(Dispatchers.IO) {
            imageDir.walkTopDown().filter { it.isFile }.map { it.length() }.sum()
        }
    }

    companion object {

        @Volatile private var INSTANCE: NailsImageService? = null

        fun getInstance(context: Context): NailsImageService {
            synchronized(this) {
                // Holding the application context keeps the singleton from retaining an activity.
                return INSTANCE ?: NailsImageService(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
