package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.nails4.NailsViewModel
import app.nails4.UiState

class TopNailsLifecycleObserver(
    private val state: State<UiState>,
    private val viewModel: NailsViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val old = state.value.lastUpdated
                // Only fires when lastUpdated is set. A null value means no reload from this
                // observer.
                if (old != null && com.bumptech.glide.f_2.e1(old, 1, 10)) {
                    viewModel.load()
                }
            }
            else -> {}

        }
    }

}
