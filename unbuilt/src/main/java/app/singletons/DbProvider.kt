/*
 * Each call to instance builds a new db_2.
 */
package app.singletons

import com.ironsource.db_2

object DbProvider {
    val instance: () -> db_2 = { db_2() }
}
