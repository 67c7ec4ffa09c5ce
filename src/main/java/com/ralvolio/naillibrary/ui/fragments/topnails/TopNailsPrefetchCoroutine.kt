/*
 * Jumps the list straight to the position carried by an OpenSectionEffect; any other effect type
 * makes the cast throw.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import app.nails4.OpenSectionEffect
import app.nails4.UiEffect

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun prefetchNails(
    repository: LazyListState,
    effect: UiEffect
) {
    val position = (effect as OpenSectionEffect).position
    repository.scrollToItem(position)
}
