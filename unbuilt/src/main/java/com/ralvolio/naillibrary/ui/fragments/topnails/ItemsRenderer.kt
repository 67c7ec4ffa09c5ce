/*
 * Item-content function that takes a scope, an index, a Composer and a changed mask, and renders
 * items[index] as a TopNailsSection built from that item's nail images. It first records in dirty
 * whether scope and index changed, and skips the whole group when Compose allows it.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import app.nails4.IdentifiedItem
import app.nails4.NailImagesSection
import uistate.SuccessState

class ItemsRenderer(
    private val items: List<IdentifiedItem>,
    private val selected: MutableState<Boolean>,
    private val onClick: (Any?) -> Unit,
    private val flow: Flow<Any?>,
    private val flags: Int,
) : Function4<z.g_2, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: z.g_2,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Work out which inputs changed before deciding whether to skip
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // For example, changed = 0 with both inputs unchanged gives dirty = 2 or 16 = 18, and 18
        // and 0x2db is 18, not 146, so the item still renders. Skipping also needs bit 128 from
        // the caller.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An item of any other type renders nothing, and reading selected.value here makes a
        // change to it recompose this item.
        val item = items[index] as? NailImagesSection ?: return
        TopNailsSection(
            item,
            SuccessState(item.nailImages),
            selected.value,
            onClick,
            flow,
            null,
            null,
            composer,
            ((dirty and 0xe) shr 3 and 0xe) or 0x8040 or (flags shl 6 and 0x1c00),
            96,
        )
    }
}
