package app.dbinit

import android.content.Context
import e4.b0_2
import il.y0_2
import j4.b_2
import kotlinx.coroutines.launch

class DatabaseCallback(
    private val context: Context
) : b0_2() {
    override fun a(db: b_2) {
        // Fills the freshly created database in the background
        y0_2.b.launch {
            // Not awaited, so a returns before the seeding finishes.
            seedDatabase(context)
        }
    }
}
