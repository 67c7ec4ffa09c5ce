package app.nails

import app.entity.VoteEntity
import app.nails.db.VotesDao

class VotesRepository(val votesDao: VotesDao) {
    /**
     * The same DAO under the name the vote coroutines use.
     */
    val voteDao: VotesDao get() = votesDao

    suspend fun getVotesAfter(created: Long): List<VoteEntity> {
        return votesDao.getVotesAfter(created)
    }

    suspend fun getVotesByNailsId(nailsId: String?): VoteEntity? {
        // A null id is bound as SQL NULL, and comparing with NULL matches no row.
        return votesDao.getVotesByNailsId(nailsId)
    }
}
