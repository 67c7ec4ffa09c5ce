package app.oblanex

import app.entity.VoteEntity
import com.ralvolio.naillibrary.model.NailRecord

// Stores the vote, then refreshes the likes and the remaining swipes.
suspend fun NailsViewModel.likeNail(nailRecord: NailRecord) {
    val voteDao = voteRepository.voteDao
    // Stored with liked false. Likes and swipes refresh only after the insert call returns.
    voteDao.insert(VoteEntity(nailRecord.id, liked = false))
    decrementFreeSwipes()
    checkSwipes()
}
