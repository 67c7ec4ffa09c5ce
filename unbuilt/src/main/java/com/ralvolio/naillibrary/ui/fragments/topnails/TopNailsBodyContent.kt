/*
 * Keeps every argument of one TopNailsSection call so the section can be called again with the
 * same values. Invoking it passes the supplied composer, ignores its int argument and hands
 * defaults on unchanged.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ralvolio.naillibrary.viewmodel.NailCategory
import com.ralvolio.naillibrary.viewmodel.TopNailsUiEvent
import com.ralvolio.naillibrary.viewmodel.TopNailsViewModel
import kotlinx.coroutines.flow.Flow

// Restarts TopNailsSection with the same arguments when it is recomposed
class TopNailsBodyContent(
    val category: NailCategory,
    val itemsHolder: com.bumptech.glide.c_2,
    val isFull: Boolean,
    val onEvent: (TopNailsViewModel.Event) -> Unit,
    val events: Flow<TopNailsUiEvent>,
    val title: String,
    val items: List<Any?>,
    val changedFlags: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // changedFlags is passed with its lowest bit set, through updateChangedFlags, rather than
        // the stored value as is.
        TopNailsSection(
            category,
            itemsHolder,
            isFull,
            onEvent,
            events,
            title,
            items,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaults
        )
    }
}
