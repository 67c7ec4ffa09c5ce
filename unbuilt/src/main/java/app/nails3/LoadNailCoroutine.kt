package app.nails3

import ac.a_2
import app.nails.db.InsertCallable
import app.nails5.NailId
import kotlinx.coroutines.flow.FlowCollector

class LoadNailCoroutine(
    private val owner: HistoryViewModel,
    private val state: NailsUiState
) : suspend FlowCollector<Any?>.() -> Unit {
    override suspend fun FlowCollector<Any?>.invoke() {
        // The cast throws ClassCastException unless state is a NailsIdState.
        val vote = owner.voteRepository.getVotesByNailsId((state as NailsIdState).nailsId)
        // When no vote is found, nothing is inserted.
        vote?.let {
            val dao = owner.voteRepository.votesDao
            val id = NailId(it.nailsId)
            a_2.O(dao.database, InsertCallable(3, dao, id))
        }
    }
}
