/*
 * Suspending invoke that drives the holder's animatable to 1.0 through AnimatedValue.animateTo
 * with linear easing.
 */
package app.collectors

import motion.AnimatedValue
import motion.Easings

internal class PulseAnimationLambda(
    private val state: PulseHolder
) {
    suspend operator fun invoke() {
        AnimatedValue.animateTo(
            state.animatable,
            1.0f,
            com.facebook.internal.a0_2.X0(75, 0, Easings.linear, 2)
        )
    }
}
