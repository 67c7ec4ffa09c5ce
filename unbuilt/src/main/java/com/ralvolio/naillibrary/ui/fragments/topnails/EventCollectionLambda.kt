/*
 * Collects the event flow with a mode-0 DistinctEventCollector built from filterKey, collectScope
 * and listState, so only events of that category act; the scope argument is unused and the call
 * suspends until the flow ends.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

import androidx.compose.foundation.lazy.LazyListState
import com.ralvolio.naillibrary.viewmodel.NailCategory
import com.ralvolio.naillibrary.viewmodel.TopNailsUiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EventCollectionLambda(
    val flow: Flow<TopNailsUiEvent>,
    val filterKey: NailCategory,
    val collectScope: CoroutineScope,
    val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(DistinctEventCollector(filterKey, collectScope, listState, 0))
    }
}
