/*
 * Adds a TopNailsLifecycleObserver, built from the UI state and view model, to the owner's
 * lifecycle when the disposable effect starts, and removes that observer on dispose.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import app.nails4.NailsViewModel
import app.nails4.UiState

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val hostState: State<UiState>,
    val viewModel: NailsViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleEventObserver = TopNailsLifecycleObserver(hostState, viewModel)
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        // The observer is held in a local so onDispose removes exactly the one added; without this
        // it would stay registered after the effect leaves.
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}
