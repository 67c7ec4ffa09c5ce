/*
 * Room data access for votes, which are keyed by nailsId. It offers one-shot suspend reads,
 * LiveData and Flow streams that re-emit when votes_table changes, filtering by creation time, and
 * a partial update through NailId.
 */
package com.ralvolio.naillibrary.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.nails5.NailId
import kotlinx.coroutines.flow.Flow
import com.ralvolio.naillibrary.data.database.entity.VoteEntity

@Dao
interface VotesDao{

    @Query("SELECT * FROM votes_table")
    suspend fun getAllVotes() : List<VoteEntity>

    @Query("SELECT * FROM votes_table")
    fun getAllVotesAsLiveData() : LiveData<List<VoteEntity>>

    /**
     * Returns null when no vote exists for this id.
     */
    @Query("SELECT * FROM votes_table WHERE nailsId = :id")
    suspend fun getVote(id : String)  : VoteEntity?

    @Query("SELECT * FROM votes_table WHERE nailsId = :id")
    fun getVoteAsLiveData(id : String)  : LiveData<VoteEntity>

    /**
     * REPLACE keeps one row per conflicting key by overwriting the earlier vote.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(nails: VoteEntity)

    @Query("DELETE FROM votes_table WHERE nailsId = :id")
    suspend fun delete(id : String)

    @Query("DELETE FROM votes_table")
    suspend fun clear()

    /**
     * The comparison is strict, so with created = 1000 a vote created at 1000 is excluded and one
     * created at 1001 is included.
     */
    @Query("SELECT * FROM votes_table WHERE created > :created")
    suspend fun getVotesAfter(created : Long) : List<VoteEntity>

    /**
     * A null argument makes the SQL comparison with NULL match no rows, so the result is null.
     */
    @Query("SELECT * FROM votes_table WHERE nailsId == :nailsId")
    suspend fun getVotesByNailsId(nailsId : String?) : VoteEntity?

    @Query("SELECT * FROM votes_table WHERE unable_to_download = 0 ORDER BY created DESC")
    fun getDownloadableVotes() : Flow<List<VoteEntity>>

    /**
     * Partial update through NailId: marks the nail's vote as unable to download.
     */
    @Update(entity = VoteEntity::class)
    suspend fun update(nailId : NailId)
}
