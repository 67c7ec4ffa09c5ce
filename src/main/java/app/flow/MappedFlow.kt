package app.flow

import app.entity.VoteEntity
import app.model.IdentifiedLink
import com.ralvolio.naillibrary.data.api.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The history's nails: each vote row with the image URL of its nail. Votes keep only the nail's id,
 * so the URL comes from the nails list the card stack votes on (the content server's "nails"),
 * read once per collection; a vote whose nail is not in that list is left out.
 */
class MappedFlow(private val votes: Flow<List<VoteEntity>>) : Flow<List<IdentifiedLink>> {

    private class VotedNail(override val id: String, override val url: String) : IdentifiedLink

    override suspend fun collect(collector: FlowCollector<List<IdentifiedLink>>) {
        var urls: Map<String, String>? = null
        votes.collect { rows ->
            val known = urls ?: ApiService.nailsService.fetchStyles().associate { it.id to it.url }.also { urls = it }
            collector.emit(rows.mapNotNull { vote -> known[vote.nailsId]?.let { VotedNail(vote.nailsId, it) } })
        }
    }
}
