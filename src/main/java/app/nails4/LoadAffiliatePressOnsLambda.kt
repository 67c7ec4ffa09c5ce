/*
 * Loads affiliate press-on images from the CMS service into the affiliatePressOns slot of the UI
 * state, going from loading to success or error; each write is a copy, so other slots keep their
 * values.
 */
package app.nails4

import com.ralvolio.naillibrary.data.api.model.toAffiliateImage
import app.util.AnalyticsLogger
import java.util.Date
import java.util.concurrent.CancellationException
import timber.log.Timber
import state.ErrorState
import state.LoadingState
import state.SuccessState

class LoadAffiliatePressOnsLambda (private val viewModel: NailsViewModel) {

    suspend operator fun invoke() {
        val affiliatePressOns = viewModel._uiState.value.affiliatePressOns
        // Items from an earlier success stay shown while reloading; any other prior state loads
        // with null.
        val currentValue = if (affiliatePressOns is SuccessState) {
            affiliatePressOns.items
        } else {
            null
        }
        viewModel._uiState.value = viewModel.uiState.value.copy(affiliatePressOns = LoadingState(currentValue))
        try {
            // get response
            val response = viewModel.nailsRepository
                .strapiService
                .fetchAffiliatePressOns(10000)

            // Read after the fetch so changes other slots got while this call was suspended are
            // not overwritten.
            val current = viewModel.uiState.value
            val nailsOfTheDay = response
                .data
                .map { item ->
                    item.attributes.toAffiliateImage()
                }
                .toList()
            viewModel._uiState.value = current.copy(
                affiliatePressOns = SuccessState(nailsOfTheDay),
                lastUpdated = Date()
            )
        } catch (e: CancellationException) {
            // Cancellation is an Exception, so this catch must come first; rethrowing stops the
            // coroutine without reporting an error.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.errorEvents.postValue(e)
            val current = viewModel.uiState.value
            viewModel._uiState.value = current.copy(
                affiliatePressOns = ErrorState("Error Occurred")
            )
            AnalyticsLogger
                .logErrorEvent(
                    "failed_to_load_cms_nails",
                    null,
                    e
                )
        }
    }
}
