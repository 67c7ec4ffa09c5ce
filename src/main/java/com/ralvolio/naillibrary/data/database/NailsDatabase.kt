/*
 * Declares the Room database for nails, votes, tags and nail-to-tag links, with dates handled by
 * DateConverters. A companion object keeps one shared instance, built under a lock on first use,
 * and callers reach data only through the DAO accessors, whose bodies Room generates. prepopulate
 * writes a fixed set of tag names through that same instance.
 */
package com.ralvolio.naillibrary.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.dbinit.DatabaseCallback
import app.nails.db.NailsDao
import app.nails.db.TagDao
import app.nails.db.VotesDao
import com.ralvolio.naillibrary.data.database.converters.DateConverters
import com.ralvolio.naillibrary.data.database.entity.NailsEntity
import com.ralvolio.naillibrary.data.database.entity.TagEntity
import com.ralvolio.naillibrary.data.database.entity.VoteEntity
import com.ralvolio.naillibrary.data.database.entity.relations.nails_to_tags.NailsTagCrossRef

/**
 * Because the builder falls back to destructive migration both up and down, changing this version
 * without a migration drops and recreates every table.
 */
@Database(
    entities = [NailsEntity::class, VoteEntity::class, TagEntity::class, NailsTagCrossRef::class],
    version = 5,
    exportSchema = false
)
@TypeConverters(DateConverters::class)
abstract class NailsDatabase : RoomDatabase() {

    companion object {

        @Volatile var instance: NailsDatabase? = null

        fun getInstance(context: Context): NailsDatabase {
            return synchronized(this) {
                // The database is built once and kept in instance. Later calls return
                // that instance and ignore their context argument.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    NailsDatabase::class.java,
                    "nail_library_database"
                )
                    .fallbackToDestructiveMigration()
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .addCallback(DatabaseCallback(context))
                    .build()
                    .also { instance = it }
            }
        }

        fun get(context: Context): NailsDatabase = getInstance(context)

        suspend fun prepopulate(context: Context) {
            val tagDao = getInstance(context).getTagDao()

            // Insert predefined nail types
            val nailTypes = listOf(
                "French Nails",
                "Long Nails",
                "Short Nails",
                "Stiletto Nails",
                "Coffin Nails"
            )

            // Each name is upserted in its own call, in list order, with 0 as the first TagEntity
            // argument.
            nailTypes.forEach { type ->
                tagDao.upsertTag(TagEntity(0, type))
            }
        }
    }

    abstract fun nailDao(): NailsDao
    abstract fun voteDao(): VotesDao
    abstract fun tagDao(): TagDao

    /**
     * These forward to the abstract methods on every read and keep no copy of their own.
     */
    val nailsDao: NailsDao get() = nailDao()
    val votesDao: VotesDao get() = voteDao()
    val tagsDao: TagDao get() = tagDao()
    fun getTagDao(): TagDao = tagDao()
}
