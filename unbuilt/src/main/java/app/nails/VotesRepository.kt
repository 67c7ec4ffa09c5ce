package app.nails

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.nails.db.VotesDao
import app.nails.db.VotesQueryCallable

class VotesRepository(private val votesDao: VotesDao) {
    suspend fun getVotesAfter(created: Long): Any? {
        // One bind slot is acquired, matching the single placeholder filled at index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM votes_table WHERE created > ?", 1)
        query.bindLong(1, created)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(votesDao.db, false, signal, VotesQueryCallable(votesDao, query, 1))
    }

    suspend fun getVotesByNailsId(nailsId: String?): Any? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM votes_table WHERE nailsId == ?", 1)
        // A null id is bound as SQL NULL, and comparing with NULL matches no row.
        if (nailsId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, nailsId)
        }
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(votesDao.db, false, signal, VotesQueryCallable(votesDao, query, 2))
    }
}
