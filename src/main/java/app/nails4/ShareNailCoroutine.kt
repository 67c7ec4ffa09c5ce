/*
 * Shares one nail image. Glide fetches the image as a file, blocking the calling thread, and it is
 * copied into the app cache under shared/ so FileProvider can expose it. An ACTION_SEND chooser
 * carrying the image uri and a download link is sent as ShareIntentEffect, then the share is
 * logged to analytics. If the fetch fails, the error goes to errorEvents and no intent is sent.
 */
package app.nails4

import android.app.Application
import android.content.Intent
import androidx.core.content.FileProvider
import app.common.StringResources
import app.gallery.callbacks.ItemNameParamBuilderLambda
import app.model.IdentifiedLink
import app.util.AnalyticsLogger
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class ShareNailCoroutine(
    private val viewModel: NailsViewModel,
    private val nail: IdentifiedLink
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val application = viewModel.getApplication<Application>()
        // get() blocks until Glide has the file; an early return here skips both the effect and
        // the analytics event.
        val imageFile = try {
            Glide.with(application)
                .asFile()
                .load(nail.url)
                .submit()
                .get()
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.errorEvents.postValue(e)
            return
        }
        val cacheDir: File = viewModel.getApplication<Application>().cacheDir
        val dir = File(cacheDir, "shared")
        dir.mkdirs()
        // Naming the copy by nail id means sharing the same nail again overwrites one file instead
        // of adding more.
        val sharedImageFile = File(dir, "${nail.id}.jpg")
        try {
            imageFile.copyTo(sharedImageFile, true)
        } catch (e: FileAlreadyExistsException) {
            Timber.d(e)
        }
        // The authority must match a FileProvider declared for this app, and the file must sit
        // under one of its configured paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            viewModel.getApplication<Application>(),
            "com.ralvolio.naillibrary",
            sharedImageFile
        )
        val downloadUrl = StringResources.getString("share_link")
        intent.setDataAndType(uri, "image/jpeg")
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Download the FREE Styles4Nailz app to see more nails like this. $downloadUrl"
        )
        // The read-uri flag is set on the inner intent so the chosen app can open the cached
        // image.
        val chooserIntent = Intent.createChooser(intent, "Share")
        viewModel.sendEffect(ShareIntentEffect(chooserIntent))

        AnalyticsLogger.logEvent(
            "share",
            ItemNameParamBuilderLambda(3, intent),
        )
    }
}
