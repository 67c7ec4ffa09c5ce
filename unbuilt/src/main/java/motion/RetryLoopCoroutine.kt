/*
 * Runs an endless per-frame loop for a retry state. Each pass first checks that the coroutine
 * context carries no AnimationPolicy element. It then waits for a frame, running FrameStep with
 * the state, callback, scope and a duration scale shared through a FloatRef. The loop has no exit
 * condition, so it ends only when a call inside it throws.
 */
package motion

import compose.ComposeFunctions
import flowops.FlowOps
import flows.BlockFlow
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import policy.AnimationPolicy
import runtime.RetryState
import runtime.SnapshotFlowProducer

class RetryLoopContinuation(
    private val state: RetryState,
    private val callback: RetryCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scale starts at 1.0f. It is handed to FrameStep by reference and read after each
        // frame.
        val durationScale = Ref.FloatRef()
        durationScale.element = 1.0f
        while (true) {
            // Throws ClassCastException out of the loop whenever the context holds an
            // AnimationPolicy element.
            Util.requireNoElement(coroutineContext[AnimationPolicy.key])
            ComposeFunctions.withFrameNanos(FrameStep(state, callback, durationScale, scope, 1))
            // A zero duration scale pauses the loop until the scale becomes positive again.
            if (durationScale.element == 0.0f) {
                val block = DurationScaleReader(scope, 0)
                // Waits for the first value from a snapshot flow of DurationScaleReader that
                // passes PositiveScaleFilter.
                FlowOps.first(BlockFlow(SnapshotFlowProducer(block, null)), PositiveScaleFilter(null))
            }
        }
    }
}
