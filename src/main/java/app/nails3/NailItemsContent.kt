/*
 * Draws one row of square nail images, each `padding` wide, for the row at `index`. The row draws
 * nothing when its index is past `visibleCount` and the list is collapsed.
 */
package app.nails3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.image.NailImage
import app.model.IdentifiedLink

// One row of the history list; rows past the visible count only show when expanded
@Composable
fun NailItemsContent(
    nails: List<List<IdentifiedLink>>,
    index: Int,
    visibleCount: Int,
    expanded: MutableState<Boolean>,
    padding: Dp,
    onNailClick: (ItemClickHandler) -> Unit,
    selectedNailState: MutableState<List<IdentifiedLink>?>
) {
    val row = nails[index]
    // Rows at or beyond visibleCount emit nothing while collapsed. For example, with visibleCount
    // 2, index 2 onward is hidden until expanded.value is true.
    if (index < visibleCount || expanded.value) {
        Row {
            for (nail in row) {
                // The first callback sends ShowNails with this nail and the whole selected list,
                // or an empty list when that state is null. The second sends ImageNotFound with
                // the nail's id.
                NailImage(
                    Modifier.size(padding),
                    nail.url,
                    { onNailClick(ShowNails(nail, selectedNailState.value.orEmpty())) },
                    { onNailClick(ImageNotFound(nail.id)) }
                )
            }
        }
    }
}
