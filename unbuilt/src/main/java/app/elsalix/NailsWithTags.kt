package app.elsalix

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import app.entity.NailsEntity

/**
 * Room loads the nail with every NailTag linked through NailsTagCrossRef, matching the nail's id
 * to nailsId and the tag's id to tagId.
 */
data class NailsWithTags(
    @Embedded val nails: NailsEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            NailsTagCrossRef::class,
            parentColumn    = "nailsId",
            entityColumn    = "tagId"
        )
    )
    val tags: List<NailTag>
)
