/*
 * Reloads nails through the view model when the observed owner resumes and the UI state's
 * lastUpdated is over one hour old, checked with hasBeenOver on Calendar.HOUR. A state whose
 * lastUpdated is null never triggers a load from here, and every other lifecycle event is ignored.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.nails4.NailsViewModel
import app.nails4.UiState
import com.ralvolio.naillibrary.extensions.hasBeenOver
import java.util.Calendar

class TopNailsLifecycleObserver(
    private val state: State<UiState>,
    private val viewModel: NailsViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val old = state.value.lastUpdated
                if (old != null && old.hasBeenOver(1, Calendar.HOUR)) {
                    viewModel.load()
                }
            }
            else -> {}

        }
    }

}
