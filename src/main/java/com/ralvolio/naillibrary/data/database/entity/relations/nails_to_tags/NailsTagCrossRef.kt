/*
 * Join row pairing a nails id with a tag id; the pair forms the key, so each link is stored once.
 */
package com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags

import androidx.room.Entity

@Entity(tableName = "nails_tag_table", primaryKeys = ["nailsId", "tagId"])
data class NailsTagCrossRef(
    val nailsId: String,
    val tagId: Int)
