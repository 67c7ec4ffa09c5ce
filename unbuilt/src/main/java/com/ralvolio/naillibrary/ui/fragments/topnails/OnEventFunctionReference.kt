/*
 * Exposes TopNailsViewModel.onEvent as a one-argument function reference bound to receiver;
 * invoking it casts receiver to TopNailsViewModel, so any other receiver throws
 * ClassCastException.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import com.ralvolio.naillibrary.viewmodel.TopNailsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to TopNailsViewModel::onEvent
class OnEventFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    TopNailsViewModel::class.java,
    "onEvent",
    "onEvent(Lcom/ralvolio/naillibrary/viewmodel/TopNailsViewModel\$Event;)V",
    0
), (TopNailsViewModel.Event) -> Unit {

    override operator fun invoke(p0: TopNailsViewModel.Event) {
        (receiver as TopNailsViewModel).onEvent(p0)
    }
}
