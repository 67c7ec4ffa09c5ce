/*
 * Room row for a tag: the id is generated when left at 0, and the unique title index rejects
 * duplicate titles.
 */
package com.ralvolio.naillibrary.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "tags_table", indices = [Index(value = ["title"], unique = true)])
data class TagEntity(
    @PrimaryKey(autoGenerate = true)
    var tagId: Int = 0,
    @ColumnInfo(name = "title")
    var title: String)
