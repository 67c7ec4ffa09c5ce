/*
 * Keeps the screen's UiState in a StateFlow whose nailsIds is set at construction by wrapping the
 * votes DAO's downloadable-votes flow in a MappedFlow, plus a UiEventChannel for one-off events.
 * Clicks go through EventHandlerRef, and the companion Factory builds the view model over the
 * app's nails database.
 */
package app.nails3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ralvolio.naillibrary.NailsLibApp
import com.ralvolio.naillibrary.data.database.NailsDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import app.common.RemoteConfigHelper
import app.common.UiEventChannel
import app.flow.MappedFlow
import app.nails.VotesRepository

class HistoryViewModel(val voteRepository: VotesRepository) : ViewModel() {

    val eventBus = UiEventChannel()
    /**
     * numNailsForFree is read once from remote config at construction, as a Long narrowed to Int.
     */
    val uiStateFlow = MutableStateFlow(
        UiState(
            nailsIds = null,
            loading = false,
            numNailsForFree = RemoteConfigHelper.remoteConfig.getLong(
                "num_of_history_nails_available_for_free"
            ).toInt()
        )
    )
    val uiState = uiStateFlow

    init {
        // Copying from the initial value keeps loading and numNailsForFree as set above.
        val value = uiState.value
        val votesDao = voteRepository.votesDao
        // Selects only downloadable votes, newest first; re-emits whenever votes_table changes.
        val ids = votesDao.getDownloadableVotes()

        uiState.value = value.copy(
            nailsIds = MappedFlow(ids)
        )
    }

    fun sendEvent(event: ActionResult) {
        eventBus.send(event)
    }

    fun onEvent(event: ItemClickHandler) = EventHandlerRef(this).invoke(event)

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { HistoryViewModel(VotesRepository(NailsDatabase.get(NailsLibApp.app).voteDao())) }
        }
    }
}
