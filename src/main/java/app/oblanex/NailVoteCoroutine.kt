package app.oblanex

import app.entity.VoteEntity
import app.nails.db.InsertCallable
import db.NailRecord

// Stores the vote, then refreshes the likes and the remaining swipes.
suspend fun NailsViewModel.voteNail(nailRecord: NailRecord) {
    val voteDao = voteRepository.voteDao
    // Stored with isUpvote true. Likes and swipes refresh only after the insert call returns.
    ac.a_2.O(voteDao.database, InsertCallable(2, voteDao, VoteEntity(nailRecord.id, isUpvote = true)))
    refreshLikes()
    checkSwipes()
}
