package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.ralvolio.naillibrary.viewmodel.TopNailsViewModel

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val hostState: MutableState<*>,
    val viewModel: TopNailsViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each effect run creates a fresh observer, and that same instance is removed on dispose.
        // Re-running the effect therefore never leaves two observers attached.
        val lifecycleEventObserver = `TopNailsScreenKt$TopNailsScreen$2$lifecycleEventObserver$1`(hostState, viewModel)
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }
}
