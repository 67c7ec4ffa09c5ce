/*
 * Sends a caught error to the view model this was built with. The shuffle picker gets a toast
 * effect on its event channel. The paywall has its progress cleared and then gets an error event.
 */
package app.nails.picker

import androidx.lifecycle.ViewModel
import app.paywall.PaywallError
import app.paywall.PaywallViewModel
import timber.log.Timber

internal class ErrorHandlerCoroutine(private val viewModel: ViewModel) {
    suspend fun handle(error: Throwable) {
        // Any other ViewModel type matches no branch, so nothing happens for it.
        when (this.viewModel) {
            is GalleryShufflePickerViewModel -> {
                Timber.d(error)
                this.viewModel.events.send(
                    provideMessageEffect(error)
                )
            }

            is PaywallViewModel -> {
                Timber.d(error)
                // Copying the state changes only showProgress and keeps the rest of the paywall
                // state.
                this.viewModel.uiState.value =
                    this.viewModel.uiState.value.copy(showProgress = false)
                this.viewModel.sendEvent(
                    PaywallError(
                        error.message ?: "Error Occurred!"
                    )
                )
            }
        }
    }

    /**
     * Uses the localized message first, then the plain message, then a fixed fallback text.
     */
    private fun provideMessageEffect(error: Throwable) =
        ShowToastEffect(
            message = error.localizedMessage ?: error.message ?: "Error Occurred!"
        )
}
