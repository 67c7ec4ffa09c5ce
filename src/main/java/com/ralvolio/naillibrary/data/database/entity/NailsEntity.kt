/*
 * Room row for a nails record with its file name and creation time; the string key is not
 * generated, so callers supply nailsId.
 */
package com.ralvolio.naillibrary.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "nails_table")
data class NailsEntity(
    @PrimaryKey(autoGenerate = false)
    var nailsId: String = "",
    @ColumnInfo(name = "filename")
    var fileName: String = "",
    @ColumnInfo(name = "created")
    var created: Date = Date())
