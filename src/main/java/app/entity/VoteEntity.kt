package app.entity

/**
 * One row of votes_table; the Room entity is the one in data.database.entity.
 */
typealias VoteEntity = com.ralvolio.naillibrary.data.database.entity.VoteEntity
