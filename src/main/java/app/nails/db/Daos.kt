package app.nails.db

/**
 * The Room DAOs under the names the app.* callers use; room-compiler generates their _Impl.
 */
typealias NailsDao = com.ralvolio.naillibrary.data.database.dao.NailsDao
typealias NailDaoImpl = com.ralvolio.naillibrary.data.database.dao.NailsDao
typealias VotesDao = com.ralvolio.naillibrary.data.database.dao.VotesDao
typealias TagDao = com.ralvolio.naillibrary.data.database.dao.TagsDao
