/*
 * Collects the view model's event channel flow with a ContextEventCollector built from the context
 * and 3, suspending until that flow ends; the scope argument is unused.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import android.content.Context
import com.ralvolio.naillibrary.viewmodel.TopNailsViewModel
import events.ContextEventCollector
import kotlinx.coroutines.CoroutineScope

class LaunchEventSuspendLambda(
    val viewModel: TopNailsViewModel,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val eventFlow = viewModel.eventChannel.events
        eventFlow.collect(ContextEventCollector(context, 3))
    }
}
