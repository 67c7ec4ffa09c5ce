/*
 * Room row recording one vote per nails id, since nailsId is the key: whether it was liked, when,
 * and the unable-to-download flag.
 */
package com.ralvolio.naillibrary.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "votes_table")
data class VoteEntity(
    @PrimaryKey(autoGenerate =  false)
    var nailsId: String = "",
    var liked: Boolean = false,
    var created: Date = Date(),
    @ColumnInfo(name = "unable_to_download")
    var unableToDownload: Boolean = false
)
