package app.entity

/**
 * One saved nail row of nails_table; the Room entity is the one in data.database.entity.
 */
typealias NailsEntity = com.ralvolio.naillibrary.data.database.entity.NailsEntity
