/*
 * Holds options for opening a database; databaseName may be null and fallbackAllowed is always
 * false.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DatabaseCallback

class DatabaseConfig(
  val context: Context,
  val databaseName: String?,
  val callback: DatabaseCallback,
  val inMemory: Boolean
) {
  val fallbackAllowed: Boolean = false
}
