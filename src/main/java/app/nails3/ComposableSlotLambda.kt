/*
 * Draws one of two buttons chosen by variant, each handing the event callback to an EventClick
 * that serves as its onClick.
 */
package app.nails3

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.HistoryItemButton
import app.ui.EventClick

// Variant 0 is the top bar action button, any other variant the list item button.
internal class ComposableSlotLambda(private val variant: Int, private val onEvent: (ItemClickHandler) -> Unit) {
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                // Keyed on onEvent, so the click object is rebuilt only when a new callback
                // arrives, not on every recomposition.
                val onClick = remember(onEvent) { EventClick(onEvent, 3) }
                IconButton(onClick = onClick) { NailFunctions.CloseButtonIcon() }
            }
            else -> {
                val onClick = remember(onEvent) { EventClick(onEvent, 4) }
                HistoryItemButton(onClick)
            }
        }
    }
}
