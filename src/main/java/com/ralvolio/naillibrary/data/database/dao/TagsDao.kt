/*
 * Room data access for tags and for their links to nails. Tags are looked up by title, and link
 * rows are keyed by a nailsId string paired with an integer tagId. deleteTagAndNailRefs removes a
 * tag and every link to it in one transaction, and getTagWithNails loads a tag together with its
 * related nails.
 */
package com.ralvolio.naillibrary.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ralvolio.naillibrary.data.database.entity.TagEntity
import com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.NailsTagCrossRef
import com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.TagWithNails

@Dao
interface TagsDao {

    @Query("SELECT * FROM tags_table")
    suspend fun getAllTags()  : List<TagEntity>

    @Query("SELECT * FROM tags_table")
    fun getAllTagsLiveData() : LiveData<List<TagEntity>>

    /**
     * Returns 0 when the table is empty.
     */
    @Query("SELECT COUNT(*) FROM tags_table")
    suspend fun tagsCount()  : Int

    /**
     * Returns null when no tag has this title. If several tags share the title, only one row is
     * returned.
     */
    @Query("SELECT * FROM tags_table WHERE title = :title")
    suspend fun getTagByTitle(title : String) : TagEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTag(tag: TagEntity)

    /**
     * REPLACE makes inserting the same link again overwrite it instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNailsTagCrossRef(crossRef: NailsTagCrossRef)

    @Delete
    suspend fun deleteTag(tag : TagEntity)

    /**
     * Removes one link only. The tag and the nails rows stay.
     */
    @Query("DELETE FROM nails_tag_table WHERE nailsId = :nailsId AND tagId = :tagId")
    suspend fun deleteNailsTagCrossRef(nailsId : String, tagId: Int)

    @Query("DELETE FROM nails_tag_table WHERE tagId = :tagId")
    suspend fun deleteNailsTagCrossRefWithTag(tagId : Int)

    @Delete
    suspend fun deleteTags(tags : List<TagEntity>)

    /**
     * The tag row is deleted first, then every link that uses its tagId, with both steps in one
     * transaction.
     */
    @Transaction
    suspend fun deleteTagAndNailRefs(tag : TagEntity){
        deleteTag(tag)
        deleteNailsTagCrossRefWithTag(tag.tagId)
    }

    /**
     * Returns null when no tag has this title.
     */
    @Query("SELECT * FROM tags_table WHERE title = :title")
    @Transaction
    suspend fun getTagWithNails(title : String): TagWithNails?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertTag(tag: TagEntity)

}
