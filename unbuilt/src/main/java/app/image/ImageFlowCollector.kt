/*
 * Wraps transform's flow in FlowErrorHandler and uses flowOn to run the upstream on m0_2.b. The
 * result is collected into a g0 built over target, suspending until that flow completes.
 */
package app.image

import app.nails3.FlowErrorHandler
import androidx.compose.foundation.lazy.layout.g0
import i0.g1_2
import il.m0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ll.p_2

suspend fun ImageFlowCollector(transform: suspend () -> Flow<Any?>, target: g1_2) =
    fn.a_2.h(p_2(flow<Any?> { FlowCollectorSuspend(this, transform) }, FlowErrorHandler(1, null)))
        .flowOn(m0_2.b)
        .collect(
            g0(target, 1)
        )
