/*
 * Loads trending nails from the repository into the nailsOfTheDay slot of the UI state, starting
 * from an empty loading state rather than keeping earlier results.
 */
package app.nails4

import app.util.AnalyticsLogger
import com.ralvolio.naillibrary.model.NailRecord
import java.util.Date
import java.util.concurrent.CancellationException
import timber.log.Timber
import state.ErrorState
import state.LoadingState
import state.SuccessState

class LoadNailsOfTheDayLambda (private val viewModel: NailsViewModel) {

    suspend operator fun invoke() {
        viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheDay = LoadingState(null))
        // Each Nails becomes a NailRecord with the same id, url, shards and weight_total.
        try {
            // load data
            val nailsOfTheDay = viewModel.nailsRepository
                .loadTrending()
                .map { NailRecord(
                    id = it.id,
                    url = it.url,
                    shards = it.shards,
                    weight_total = it.weight_total
                ) }
            // apply
            viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheDay = SuccessState(nailsOfTheDay), lastUpdated = Date())
        } catch (e: CancellationException) {
            // Cancellation is an Exception, so this catch must stay first; rethrowing lets the
            // coroutine stop instead of showing an error.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.errorEvents.postValue(e)
            // Unlike the CMS loaders, the error state carries the exception's own message rather
            // than a fixed text.
            viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheDay = ErrorState(e.message.orEmpty()))
            // Logged under its own event name, separate from the CMS loaders.
            AnalyticsLogger.logErrorEvent(
                "failed_to_load_nails_of_the_day",
                null,
                e
            )
        }
    }
}
