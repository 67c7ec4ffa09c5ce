/*
 * Composes one of four fixed sections, chosen by caseIndex from the matching field of content: 0
 * gives the day section, 1 the week, 2 the month, and any other value the affiliate press-ons.
 * Each section gets the current enabledState value, the shared click handler and the flow, with no
 * subtitle or coordinates.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import nails.AffiliatePressOnsItem
import nails.NailsOfTheDayItem
import nails.NailsOfTheMonthItem
import nails.NailsOfTheWeekItem
import app.nails4.UiState

class TopNailsItemRenderer(
    private val content: UiState,
    private val enabledState: MutableState<Boolean>,
    private val onClick: (Any?) -> Unit,
    private val flow: Flow<Any?>,
    private val flags: Int,
    private val caseIndex: Int,
) : Function3<z.g_2, Composer, Int, Unit> {
    override fun invoke(
        scope: z.g_2,
        composer: Composer,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0x51) == 16 && composer.skipping) {
            // For example, changed = 16 gives 16 and 0x51 = 16, so the group skips when the
            // composer allows it. Changed = 17 gives 17, so the group renders.
            composer.skipToGroupEnd()
            return
        }
        // Reading enabledState.value during composition makes a change to it recompose this
        // content.
        when (caseIndex) {
            0 -> {
                // flags shl 6 and 0x1c00 keeps bits 16, 32 and 64 of flags moved up to 1024
                // through 4096. For example, flags = 48 gives 3072, and or 0x8000 makes it 35840.
                TopNailsSection(
                    NailsOfTheDayItem(),
                    content.nailsOfTheDay,
                    enabledState.value,
                    onClick,
                    flow,
                    null,
                    null,
                    composer,
                    flags shl 6 and 0x1c00 or 0x8000,
                    96,
                )
            }

            1 -> {
                TopNailsSection(
                    NailsOfTheWeekItem(),
                    content.nailsOfTheWeek,
                    enabledState.value,
                    onClick,
                    flow,
                    null,
                    null,
                    composer,
                    flags shl 6 and 0x1c00 or 0x8000,
                    96,
                )
            }

            2 -> {
                TopNailsSection(
                    NailsOfTheMonthItem(),
                    content.nailsOfTheMonth,
                    enabledState.value,
                    onClick,
                    flow,
                    null,
                    null,
                    composer,
                    flags shl 6 and 0x1c00 or 0x8000,
                    96,
                )
            }

            else -> {
                TopNailsSection(
                    AffiliatePressOnsItem(),
                    content.affiliatePressOns,
                    enabledState.value,
                    onClick,
                    flow,
                    null,
                    null,
                    composer,
                    flags shl 6 and 0x1c00 or 0x8000,
                    96,
                )
            }
        }
    }
}
