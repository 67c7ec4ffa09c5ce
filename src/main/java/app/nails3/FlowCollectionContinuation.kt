/*
 * Collects the flow by handing every emitted value to a MultiCollector built from the given scope,
 * the fragment and the value 2.
 */
package app.nails3

import app.collectors.MultiCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectionContinuation(private val flow: Flow<Any>, private val fragment: NailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = MultiCollector(scope, fragment, 2)
        flow.collect(collector)
    }
}
