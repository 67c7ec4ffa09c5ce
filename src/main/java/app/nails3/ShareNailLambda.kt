/*
 * Builds a share chooser for one nail image: Glide fetches the image as a file, which is copied
 * into a shared folder in the cache directory, and its FileProvider URI plus a promo text with the
 * remote config share link go into an ACTION_SEND intent. The chooser reaches the view model as
 * OpenIntent, and a share analytics event is logged.
 */
package app.nails3

import android.content.Intent
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import java.io.File
import app.common.RemoteConfigHelper
import app.model.IdentifiedLink
import app.gallery.callbacks.ItemNameParamBuilderLambda
import app.util.AnalyticsLogger
import com.ralvolio.naillibrary.NailsLibApp
import timber.log.Timber

internal class ShareNailLambda(private val idLink: IdentifiedLink, private val viewModel: HistoryViewModel) {
    suspend fun share() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val message: String
        val application = NailsLibApp.app
        // submit().get() blocks the calling thread until Glide finishes; on failure the share is
        // dropped after logging, with no event sent.
        val downloader = try {
            Glide.with(application).asFile().load(
                idLink.url
            ).submit().get()
        } catch (e: Exception) {
            Timber.d(e)
            return
        }
        val cacheDirectory = NailsLibApp.app.cacheDir

        val externalFolder = File(cacheDirectory, "shared")
        externalFolder.mkdirs()
        val imageFile = File(externalFolder, idLink.id + ".jpg")
        try {
            // Overwrite is true, so an earlier copy with the same id is replaced.
            downloader.copyTo(imageFile, true)
        } catch (ex: FileAlreadyExistsException) {
            Timber.d(ex)
        }
        val uri = FileProvider.getUriForFile(
            NailsLibApp.app,
            "com.ralvolio.naillibrary",
            imageFile
        )
        val appShare = RemoteConfigHelper.getString("share_link")
        message = "Download the FREE Styles4Nailz app to see more nails like this. $appShare"
        shareIntent.setDataAndType(uri, "image/jpeg")
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        viewModel.sendEvent(OpenIntent(Intent.createChooser(shareIntent, "Share")))
        AnalyticsLogger.logEvent("share", ItemNameParamBuilderLambda(2, shareIntent))
    }
}
