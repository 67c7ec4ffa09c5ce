package app.dbinit

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DatabaseCallback(
    private val context: Context
) : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        // Fills the freshly created database in the background
        GlobalScope.launch {
            // Not awaited, so onCreate returns before the seeding finishes.
            seedDatabase(context)
        }
    }
}
