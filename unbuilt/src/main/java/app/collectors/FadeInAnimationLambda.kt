/*
 * Calls AnimatedValue.animateTo from a suspending invoke to move the holder's alpha to 1.0 with
 * standard easing.
 */
package app.collectors

import motion.AnimatedValue
import motion.Easings

internal class FadeInAnimationLambda(
    private val state: PulseHolder
) {
    suspend operator fun invoke() {
        AnimatedValue.animateTo(
            state.alpha,
            1.0f,
            com.facebook.internal.a0_2.X0(225, 0, Easings.standard, 2)
        )
    }
}
