package app.nails3

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import app.model.IdentifiedLink

object NailFunctions {

    // Key of one row of the history list, made from the nails in that row
    fun rowKey(index: Int, c: List<IdentifiedLink>): String {
        // The key depends only on the row's URLs, in order; for example URLs a, b and c give "a,
        // b, c".
        return c.joinToString(transform = { it.url })
    }

    @Composable
    fun CloseButtonIcon() {
        Icon(Icons.Default.Close, "Close Button", tint = MaterialTheme.colors.primary)
    }
}
