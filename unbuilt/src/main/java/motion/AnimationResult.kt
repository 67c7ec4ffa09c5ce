/*
 * Holds the end state of an animation and why it ended.
 */
package motion

class AnimationResult(
    val endState: AnimationState,
    val endReason: AnimationEndReason
) {
    override fun toString(): String {
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
