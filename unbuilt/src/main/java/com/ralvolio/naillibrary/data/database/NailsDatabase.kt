package com.ralvolio.naillibrary.data.database

import app.nails.db.ConfigManager
import app.nails.db.NailsDao
import app.nails.db.TagDao
import e4.e0_2

abstract class NailsDatabase : e0_2() {

    companion object {

        /**
         * Volatile, so a value written by one thread is seen by the others.
         */
        @Volatile private var instance: NailsDatabase? = null
    }

    abstract fun nailDao(): NailsDao
    abstract fun voteDao(): ConfigManager
    abstract fun tagDao(): TagDao
}
