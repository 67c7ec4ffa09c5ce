/*
 * Collects every interaction of a mutable interaction source with a type-0 MultiCollector, so each
 * press, hover, focus or drag event reaches the owner with the caller's scope.
 */
package app.collectors

import app.interaction.InteractionSourceHolder
import app.interaction.MutableInteractionSourceHolder
import kotlinx.coroutines.CoroutineScope

internal class InteractionCollectLambda(
    private val interactionSource: InteractionSourceHolder,
    private val owner: PulseOwner
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (interactionSource as MutableInteractionSourceHolder).interactions.collect(MultiCollector(0, owner, scope))
    }
}
