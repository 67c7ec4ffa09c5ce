/*
 * Bundles an optional per-index factory, a per-index type function and an item exposed as
 * ItemContent.
 */
package app.core2

import app.composable.ComposableItem
import app.functions.ItemContent

class ItemBinding(
    val factory: ((Int) -> Any)?,
    val type: (Int) -> Int,
    item: ComposableItem) {
    val item: ItemContent = item
}
