/*
 * Room data access for nails rows and for their links to tags in nails_tag_table. Plain queries
 * come in suspend one-shot form or as LiveData that Room refreshes when the tables change. The
 * WithTags reads run as transactions so that each nails row and its tags come from one consistent
 * snapshot. Deletes that touch both tables are grouped in deleteNailsAndTagRefs, so that neither
 * delete is kept without the other.
 */
package com.ralvolio.naillibrary.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.NailsTagCrossRef
import com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.NailsWithTags

@Dao
interface NailsDao{

    @Query("SELECT * FROM nails_table")
    suspend fun getAllNails() :List<NailsEntity>

    @Query("SELECT * FROM nails_table")
    fun getAllNailsAsLiveData() : LiveData<List<NailsEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM nails_table WHERE nailsId = :id")
    suspend fun getNails(id :String) :NailsEntity?

    @Query("SELECT * FROM nails_table WHERE nailsId = :id")
    fun getNailsAsLiveData(id :String) : LiveData<NailsEntity>

    /**
     * With REPLACE, a conflicting row is deleted and this entity is inserted in its place, so
     * saving again overwrites rather than fails.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(nails: NailsEntity)

    @Query("DELETE FROM nails_table WHERE nailsId = :id")
    suspend fun deleteNails(id : String)

    /**
     * Removes one nails-to-tag link and leaves both the nails row and the tag row in place.
     */
    @Query("DELETE FROM nails_tag_table WHERE nailsId = :nailsId AND tagId = :tagId")
    suspend fun deleteNailsTagCrossRef(nailsId : String, tagId: Int)

    @Query("DELETE FROM nails_tag_table WHERE nailsId = :nailsId" )
    suspend fun deleteNailsTagCrossRefWithNails(nailsId : String)

    /**
     * Both deletes commit together or roll back together, so tag links are not left without their
     * nails row.
     */
    @Transaction
    suspend fun deleteNailsAndTagRefs(id : String){
        deleteNails(id)
        deleteNailsTagCrossRefWithNails(id)
    }

    /**
     * The Transaction annotation lets Room run the nails query and the follow-up tag query as one
     * unit.
     */
    @Query("SELECT * FROM nails_table WHERE nailsId = :nailsId")
    @Transaction
    suspend fun getNailsWithTags(nailsId : String): NailsWithTags?

    @Query("SELECT * FROM nails_table")
    @Transaction
    suspend fun getAllNailsWithTags(): List<NailsWithTags>

    @Query("SELECT * FROM nails_table")
    @Transaction
    fun getAllNailsAsWithTagsLiveData(): LiveData<List<NailsWithTags>>


    /**
     * Clears only nails_table, and links in nails_tag_table are left as they are.
     */
    @Query("DELETE FROM nails_table")
    suspend fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNailsTagCrossRef(crossRef: NailsTagCrossRef)

    @Query("SELECT * FROM nails_table")
    suspend fun getNailsList() : List<NailsEntity>

    /**
     * Newest first, ordered by the created column in descending order.
     */
    @Query("SELECT * FROM nails_table ORDER BY created DESC")
    fun getAllNailsByDateLiveData() : LiveData<List<NailsEntity>>

    @Query("SELECT * FROM nails_table ORDER BY created DESC")
    @Transaction
    fun getAllNailsWithTagsByDateLiveData(): LiveData<List<NailsWithTags>>

    /**
     * SQLite accepts == as equality, so this matches the same rows as deleteNails.
     */
    @Query("DELETE FROM nails_table WHERE nailsId == :id")
    suspend fun delete(id : String)

}
