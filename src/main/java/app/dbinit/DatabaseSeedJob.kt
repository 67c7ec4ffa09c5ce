/*
 * Suspending wrapper that hands the context to NailsDatabase.prepopulate.
 */
package app.dbinit

import android.content.Context
import com.ralvolio.naillibrary.data.database.NailsDatabase

suspend fun seedDatabase(context: Context) {
    NailsDatabase.prepopulate(context)
}
