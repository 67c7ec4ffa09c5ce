package app.nails3

import androidx.lifecycle.ViewModel
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.MutableStateFlow
import app.common.RemoteConfigHelper
import app.common.UiEventChannel
import app.flow.MappedFlow
import app.nails.db.VotesQueryCallable
import app.nails.VotesRepository

class HistoryViewModel(val voteRepository: VotesRepository) : ViewModel() {

    val eventBus = UiEventChannel<HistoryUiEvent>()
    /**
     * The remote config long is narrowed to Int for the free history limit.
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
    /**
     * Same instance as uiStateFlow, so writes through either are shared.
     */
    val uiState = uiStateFlow

    init {
        val value = uiState.value
        val votesDao = voteRepository.votesDao
        // No bind arguments; selects only downloadable votes, newest first.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM votes_table WHERE unable_to_download = 0 ORDER BY created DESC",
            0
        )
        // Re-emits whenever votes_table changes.
        val ids = CoroutinesRoom.createFlow(
            votesDao.database as RoomDatabase,
            false,
            arrayOf("votes_table"),
            VotesQueryCallable(votesDao, query, 0)
        )

        // The copy keeps loading and numNailsForFree and replaces only nailsIds.
        uiState.value = value.copy(
            nailsIds = MappedFlow(ids)
        )
    }

    fun sendEvent(event: HistoryUiEvent) {
        eventBus.send(event)
    }
}
