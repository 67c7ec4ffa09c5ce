/*
 * Fills the month slot of NailsViewModel's state from the repository's popular list, moving from
 * Loading to Success or Error. Each write copies the latest state, so the other sections' slots
 * stay as they are.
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

/**
 * Loads the nails of the month, like LoadNailsOfTheDayLambda.
 */
class LoadNailsOfTheMonthLambda (private val viewModel: NailsViewModel) {

    suspend operator fun invoke() {
        // LoadingState carries null, so no earlier list is kept while the fetch runs.
        viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheMonth = LoadingState(null))
        try {
            val nailsOfTheMonth = viewModel.nailsRepository
                .loadPopular()
                .map { NailRecord(id = it.id, url = it.url, shards = it.shards, weight_total = it.weight_total) }
            viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheMonth = SuccessState(nailsOfTheMonth), lastUpdated = Date())
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled load leaves the slot in Loading rather than Error.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.errorEvents.postValue(e)
            // A null message becomes an empty string in the error state.
            viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheMonth = ErrorState(e.message.orEmpty()))
            AnalyticsLogger.logErrorEvent("failed_to_load_nails_of_the_month", null, e)
        }
    }
}
