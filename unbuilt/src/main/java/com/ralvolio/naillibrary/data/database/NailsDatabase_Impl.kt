/*
 * Supplies the concrete NailsDatabase: it builds the open helper from the configuration, registers
 * the four table names, returns empty collections from f and h, and creates each DAO lazily. Each
 * DAO getter reads a volatile field without a lock and only when it is null creates the object
 * inside synchronized(this). The field is never reset, so each getter returns the same object for
 * the life of this instance.
 */
package com.ralvolio.naillibrary.data.database

import app.nails.db.ConfigManager
import app.nails.db.NailDatabase
import app.nails.db.NailsDao
import app.nails.db.TagDao
import delegate.OpenHelperDelegate
import e4.h_2
import e4.j0_2
import f4.a_2
import app.database.c_2
import app.database.e_2
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

internal class NailsDatabase_Impl : NailsDatabase() {
    @Volatile
    private var nailDao: NailDatabase? = null

    @Volatile
    private var voteDao: ConfigManager? = null

    @Volatile
    private var tagDao: TagDao? = null

    protected override fun e(configuration: h_2): e_2 {
        // The 5 passed to OpenHelperDelegate matches the version in the @Database annotation.
        val callback = j0_2(configuration, OpenHelperDelegate(this, 5, 1),
                "529ad03d0e6a0f1268c95d3380fbfcd2", "3e8055c05c11576035f36caece3e843f")
        val sqliteConfig = c_2(configuration.a, configuration.b,
                callback, false)
        return configuration.c.m0(sqliteConfig)
    }

    protected override fun d(): e4.r_2 {
        // Both maps are empty, so only the four table names are passed.
        val shadowTablesMap: HashMap<String, String> = HashMap(0)
        val viewTables: HashMap<String, Set<String>> = HashMap(0)
        return e4.r_2(this, shadowTablesMap, viewTables, "nails_table",
                "votes_table", "tags_table", "nails_tag_table")
    }

    /**
     * The map argument is ignored and the list is empty.
     */
    protected override fun f(map: LinkedHashMap<Any, Any>): List<a_2> {
        return Arrays.asList()
    }

    protected override fun h(): Set<Any> {

        val _autoMigrationSpecsSet: Set<Any> = HashSet()

        return _autoMigrationSpecsSet
    }

    /**
     * Each of the three classes put here maps to an empty list.
     */
    protected override fun i(): Map<Class<*>, List<Any>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Any>> = HashMap()
        _typeConvertersMap.put(NailsDao::class.java, emptyList())
        _typeConvertersMap.put(ConfigManager::class.java,
                emptyList())
        _typeConvertersMap.put(TagDao::class.java, emptyList())
        return _typeConvertersMap
    }

    override fun nailDao(): NailsDao {
        if (nailDao != null) {
            return nailDao!!
        } else {
            synchronized(this) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each building a DAO.
                if (nailDao == null) {
                    nailDao = NailDatabase(this)
                }
                return nailDao!!
            }
        }
    }

    /**
     * Kotlin lets this override narrow the VotesDao return type to ConfigManager.
     */
    override fun voteDao(): ConfigManager {
        if (voteDao != null) {
            return voteDao!!
        } else {
            synchronized(this) {
                if (voteDao == null) {
                    voteDao = ConfigManager(this)
                }
                return voteDao!!
            }
        }
    }

    override fun tagDao(): TagDao {
        if (tagDao != null) {
            return tagDao!!
        } else {
            synchronized(this) {
                if (tagDao == null) {
                    tagDao = TagDao(this)
                }
                return tagDao!!
            }
        }
    }
}
