/*
 * Tracks one running animation. The current value and the running flag sit in Compose mutable
 * state, so composable readers see changes. The velocity is stored as a vector and turned back
 * into a value through the type converter only when velocity() is called. cancel() clears the
 * running flag before it runs the cancel action.
 */
package motion

import androidx.compose.runtime.ParcelableSnapshotMutableState
import compose.ComposeFunctions

class AnimationScope(
    initialValue: Any?,
    val typeConverter: TwoWayConverter,
    initialVelocityVector: AnimationVector,
    var lastFrameTimeNanos: Long,
    val targetValue: Any?,
    val startTimeNanos: Long,
    onCancel: CancelAction
) {
    /**
     * The cancel action is stored as a plain Function0 and only cancel() invokes it.
     */
    val onCancel: Function0<*> = onCancel
    val valueState: ParcelableSnapshotMutableState<Any?> = ComposeFunctions.mutableStateOf(initialValue)
    var velocityVector: AnimationVector = com.facebook.internal.a0_2.C(initialVelocityVector)
    /**
     * Starts at Long.MIN_VALUE, and nothing in this class changes it.
     */
    var finishedTimeNanos: Long = Long.MIN_VALUE
    val isRunningState: ParcelableSnapshotMutableState<Boolean> = ComposeFunctions.mutableStateOf(true)

    /**
     * Clearing the flag first means the cancel action already sees isRunning() return false.
     */
    fun cancel() {
        isRunningState.value = false
        onCancel.invoke()
    }

    fun value(): Any? {
        return valueState.value
    }

    fun velocity(): Any? {
        return typeConverter.convertFromVector.invoke(velocityVector)
    }

    fun isRunning(): Boolean {
        return isRunningState.value
    }
}
