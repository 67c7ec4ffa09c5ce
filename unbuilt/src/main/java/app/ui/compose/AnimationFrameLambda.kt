package app.ui.compose

import motion.l_2
import vi.c_2
import w.v2_2

class AnimationFrameLambda(
    val state: v2_2,
    val scale: Float,
    val onFrame: (Float) -> Unit
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val frameTime = (p1 as Number).toLong()
        val animState = state

        // first frame without a set start time, start with an offset of 0 this frame.
        if (animState.a == Long.MIN_VALUE) {
            animState.a = frameTime
        }

        // Current value wrapped in a vector.
        var lastValue: Float = animState.d
        val valueVector = l_2(lastValue)

        // A zero scale uses the full duration at once, otherwise the scaled time since the last frame.
        val playTimeNanos: Long = if (scale == 0f) {
            v2_2.f.d(l_2(lastValue), v2_2.e, animState.b)
        } else {
            // Elapsed time is divided by scale, so 16,000,000 elapsed at scale 2 gives 8,000,000
            // before c_2.c.
            c_2.c((frameTime - animState.a) / scale)
        }

        val spec = v2_2.f
        val targetVector = v2_2.e
        lastValue =
            (spec.c(
                playTimeNanos,
                valueVector,
                targetVector,
                animState.b
            ) as l_2).a
        // b is overwritten only after c has read the old b.
        animState.b =
            spec.b(
                playTimeNanos,
                valueVector,
                targetVector,
                animState.b
            ) as l_2
        // Storing this frame's time makes the next frame measure only its own interval.
        animState.a = frameTime

        // Report how far the value moved during this frame.
        val frameDistance = animState.d - lastValue
        // d is replaced only after the distance is taken from the old d.
        animState.d = lastValue

        // Old minus new, so a value going from 10 to 7 reports 3.
        onFrame(frameDistance)
    }
}
