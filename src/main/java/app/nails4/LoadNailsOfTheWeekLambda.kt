/*
 * Fills the week slot of NailsViewModel's state from the repository's featured list, from Loading
 * to Success or Error. Every write copies the current state, so the other sections stay unchanged.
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
 * Loads the nails of the week, like LoadNailsOfTheDayLambda.
 */
class LoadNailsOfTheWeekLambda (private val viewModel: NailsViewModel) {

    suspend operator fun invoke() {
        // LoadingState(null) holds no earlier list during the fetch.
        viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheWeek = LoadingState(null))
        try {
            val nailsOfTheWeek = viewModel.nailsRepository
                .loadFeatured()
                .map { NailRecord(id = it.id, url = it.url, shards = it.shards, weight_total = it.weight_total) }
            // lastUpdated moves only when a load succeeds.
            viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheWeek = SuccessState(nailsOfTheWeek), lastUpdated = Date())
        } catch (e: CancellationException) {
            // Cancellation skips the error path, so the slot stays in Loading.
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            viewModel.errorEvents.postValue(e)
            viewModel._uiState.value = viewModel._uiState.value.copy(nailsOfTheWeek = ErrorState(e.message.orEmpty()))
            AnalyticsLogger.logErrorEvent("failed_to_load_nails_of_the_week", null, e)
        }
    }
}
