/*
 * Shows a remote nail picture that Glide fetches as a bitmap away from the main thread, with a
 * light grey tile until it arrives or if it fails. The load state is remembered per url, and a
 * LaunchedEffect keyed on the same url runs the fetch, so a new url resets to Loading and cancels
 * the old fetch.
 */
package app.image

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A nail picture loaded by Glide from url: a grey tile while loading or after a failure (which is
 * reported once through onImageNotFound), the picture once loaded. Tapping it calls onClick.
 */
@Composable
fun NailImage(
    modifier: Modifier,
    url: String,
    onClick: () -> Unit,
    onImageNotFound: () -> Unit = {},
) {
    val context = LocalContext.current.applicationContext
    var state: LoadState by remember(url) { mutableStateOf(Loading) }
    LaunchedEffect(url) {
        state = try {
            // submit().get() blocks until Glide has the bitmap, which is why it runs on the IO
            // dispatcher.
            Success(withContext(Dispatchers.IO) { Glide.with(context).asBitmap().load(url).submit().get() })
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a url change or leaving the screen is not recorded
            // as a missing image.
            throw e
        } catch (e: Exception) {
            Failure(e)
        }
        // The callback runs at most once per url, after that url's load fails.
        if (state is Failure) onImageNotFound()
    }
    Box(modifier.clickable(onClick = onClick)) {
        val loaded = state
        if (loaded is Success) {
            Image((loaded.data as Bitmap).asImageBitmap(), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Box(Modifier.fillMaxSize().background(Color.LightGray))
        }
    }
}
