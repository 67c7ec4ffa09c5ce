/*
 * Room query result holding a tag row plus every nails row linked to it, found by matching tagId
 * and nailsId through the cross-reference table.
 */
package com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.data.database.entity.TagEntity

data class TagWithNails(
    @Embedded
    val tag: TagEntity,
    @Relation(
        parentColumn = "tagId",
        entityColumn = "nailsId",
        associateBy = Junction(NailsTagCrossRef::class)
    )
    val nails: List<NailsEntity>)
