/*
 * Fills a lazy list with one slot per loaded nail. The nails come from the success state, and a
 * single TopNailItemContent, holding the shared list, flags and click handler, renders every
 * index.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.foundation.lazy.LazyListScope
import app.model.IdentifiedLink
import app.nails4.IdentifiedItem
import app.nails4.TopNailsEvent
import state.LoadState
import state.SuccessState

class TopNailsRowContent(
    val itemsHolder: LoadState,
    val isFull: Boolean,
    val onClick: (TopNailsEvent) -> Unit,
    val eventKey: IdentifiedItem,
    val flags: Int,
) : (LazyListScope) -> Unit {

    override operator fun invoke(p1: LazyListScope) {
        // itemsHolder must be a SuccessState whose items are a list of IdentifiedLink, or the cast throws.
        val nails = (itemsHolder as SuccessState).items as List<IdentifiedLink>
        val itemContent = TopNailItemContent(nails, isFull, onClick, eventKey, itemsHolder, flags)
        // No key function is given, so position is identity, and every item has a null content
        // type; an empty list adds no items.
        p1.items(nails.size, null, { null }) { index ->
            itemContent(this, index)
        }
    }
}
