package app.core2

import app.geometry.PackedOffset

class PeriodicRefreshJob( private val owner: RefreshState) {
    suspend fun run() {
        // If animateTo throws or is cancelled, isRunning stays true.
        owner.animator.animateTo(PackedOffset(owner.targetOffset))
        owner.isRunning.value = false
    }
}
