package app.nails3

import app.nails5.NailId
import kotlinx.coroutines.flow.FlowCollector

class LoadNailCoroutine(
    private val owner: HistoryViewModel,
    private val state: ItemClickHandler
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws ClassCastException unless state is an ImageNotFound.
        val vote = owner.voteRepository.getVotesByNailsId((state as ImageNotFound).nailId)
        // When no vote is found, nothing is updated.
        vote?.let {
            val dao = owner.voteRepository.votesDao
            val id = NailId(it.nailsId)
            dao.update(id)
        }
    }
}
