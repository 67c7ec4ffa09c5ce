package app.entity

/**
 * One row of tags_table; the Room entity is the one in data.database.entity.
 */
typealias TagEntity = com.ralvolio.naillibrary.data.database.entity.TagEntity
