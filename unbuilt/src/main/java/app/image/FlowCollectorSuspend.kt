/*
 * Calls block to get a flow, then re-emits all of its values into collector.
 */
package app.image

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollectorSuspend(collector: FlowCollector<Any?>, block: suspend () -> Flow<Any?>) {
    collector.emitAll(block())
}
