package app.nails3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.model.IdentifiedLink

/*
Content of the history list: one item per row of nails, followed by an extra
item when the list is collapsed and has more rows than are visible.
 */
class NailLazyColumnBuilder(
    val nails: List<List<IdentifiedLink>>,
    val expanded: MutableState<Boolean>,
    val visibleCount: Int,
    val padding: Dp,
    val onNailClick: (ItemClickHandler) -> Unit,
    val selectedNailState: MutableState<List<IdentifiedLink>?>
) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Lazy list keys must be distinct, so two rows with the same URLs in the same order cannot
        // appear together.
        scope.itemsIndexed(nails, key = NailFunctions::rowKey) { index, _ ->
            NailItemsContent(
                nails = nails,
                index = index,
                visibleCount = visibleCount,
                expanded = expanded,
                padding = padding,
                onNailClick = onNailClick,
                selectedNailState = selectedNailState
            )
        }
        // Example: with 10 rows and visibleCount 4, the button follows the rows only while
        // collapsed.
        if (!expanded.value && nails.size > visibleCount) {
            scope.item {
                MoreNailsButton(onNailClick)
            }
        }
    }
}
