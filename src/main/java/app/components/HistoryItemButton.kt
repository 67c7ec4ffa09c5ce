/*
 * Draws a full-width button in the accent colour and passes each tap to the caller's onClick.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralvolio.naillibrary.R

/** The history list's "more" button. */
@Composable
fun HistoryItemButton(onClick: () -> Unit) {
    // The 8dp padding on every side keeps the button off the list edges, and the colour comes from
    // the library's colour resources.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorAccent))
    ) {
        // The label is fixed English text, so it is not translated with the string resources.
        Text("More")
    }
}
