package com.ralvolio.naillibrary.ui.fragments.topnails

import app.nails4.OpenSectionEffect
import app.nails4.UiEffect

import app.core2.o0_2

internal suspend fun prefetchNails(
    repository: o0_2,
    effect: UiEffect
) {
    // Callers must pass an OpenSectionEffect. Any other UiEffect throws ClassCastException.
    val position = (effect as OpenSectionEffect).position
    repository.h(position)
}
