/*
 * Suspending invoke that drives the holder's fade value to 1.0 through AnimatedValue.animateTo
 * with linear easing.
 */
package app.collectors

import motion.AnimatedValue
import motion.Easings

internal class FadeOutAnimationLambda(
    private val state: PulseHolder
) {
    suspend operator fun invoke() {
        AnimatedValue.animateTo(
            state.fade,
            1.0f,
            com.facebook.internal.a0_2.X0(225, 0, Easings.linear, 2)
        )
    }
}
