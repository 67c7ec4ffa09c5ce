/*
 * Keeps downloaded images as files in a Nails folder under the app's files directory, which is
 * created whenever an ImageCache is built. downloadImage fetches a URL through Glide on the IO
 * dispatcher and copies it to id.jpg, so id 42 gives 42.jpg, and returns only that file name.
 * getImagePath turns such a name back into an absolute path.
 */
package app.util

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ImageCache(val context: Context) {

    companion object {
        // Each call creates a new ImageCache over the same folder, so two calls never share one.
        fun get(context: Context): ImageCache = ImageCache(context.applicationContext)
        fun getInstance(context: Context): ImageCache = get(context)
        fun getCache(context: Context): ImageCache = get(context)
        fun instanceFor(context: Context): ImageCache = get(context)
    }

    val imageDir = File(context.filesDir, "Nails")

    init {
        imageDir.mkdirs()
    }

    fun getImagePath(filename: String): String = File(
        imageDir,
        filename
    ).absolutePath

    suspend fun downloadImage(id: String, url: String): String = withContext(Dispatchers.IO) {
        val fileName = "$id.jpg"
        val imageFile = File(imageDir, fileName)

        // A file already present for this id is returned as it is, with no download and no check
        // of the URL.
        if (imageFile.exists()) {
            return@withContext fileName
        }
        val imageFileName = imageFile.absolutePath
        withContext(Dispatchers.IO) {
            // Download the image into a temporary file
            try {
                val tmpFile = Glide.with(context)
                    .asFile()
                    .load(url)
                    .submit()
                    .get()
                val newFile = File(imageFileName)
                tmpFile.copyTo(newFile, true)
            } catch (e: FileSystemException) {
                Timber.d(e)
                File(imageFileName).delete()
                throw e
            }
        }

        fileName
    }
}
