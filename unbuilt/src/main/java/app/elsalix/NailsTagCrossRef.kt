package app.elsalix

import androidx.room.Entity

/**
 * Composite key: a given nail and tag can be linked once, so inserting the same pair again
 * collides on the key.
 */
@Entity(primaryKeys = ["nailsId", "tagId"])
data class NailsTagCrossRef(
    val nailsId: String,
    val tagId: Int
)
