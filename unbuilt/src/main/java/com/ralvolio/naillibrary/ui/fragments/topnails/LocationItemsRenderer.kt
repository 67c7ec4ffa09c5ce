/*
 * Renders items[index] as an always-enabled TopNailsSection when it is a NailLocationsSection,
 * passing its images, subtitle and locations; other item types render nothing. The change check
 * and the skip rule use the same dirty bits as the image-section renderer.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.Flow
import app.nails4.IdentifiedItem
import app.nails4.NailLocationsSection
import uistate.SuccessState

class LocationItemsRenderer(
    private val items: List<IdentifiedItem>,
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
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item = items[index] as? NailLocationsSection ?: return
        // Each location becomes a latitude-longitude Pair in list order, so an empty locations
        // list gives an empty coordinate list.
        val coordinates = item.locations.map {
            Pair(it.latitude, it.longitude)
        }
        val state = SuccessState(item.nailImages)
        // flags shl 6 and 0x1c00 keeps bits 16, 32 and 64 of flags and moves them up to 1024
        // through 4096, so flags 16 becomes 1024.
        TopNailsSection(
            item,
            state,
            true,
            onClick,
            flow,
            item.subtitle,
            coordinates,
            composer,
            ((dirty and 0xe) shr 3 and 0xe) or 0x2081c0 or (flags shl 6 and 0x1c00),
            0,
        )
    }
}
