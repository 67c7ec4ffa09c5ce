/*
 * Room query result holding a nails row plus every tag linked to it; Room matches nailsId and
 * tagId against the same-named columns of the cross-reference table.
 */
package com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.data.database.entity.TagEntity

data class NailsWithTags(
    @Embedded
    val nails: NailsEntity,
    @Relation(
        parentColumn = "nailsId",
        entityColumn = "tagId",
        associateBy = Junction(NailsTagCrossRef::class)
    )
    val tags: List<TagEntity>)
