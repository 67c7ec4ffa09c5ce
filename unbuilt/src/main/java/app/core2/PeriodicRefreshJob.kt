package app.core2

import app.geometry.PackedOffset

class PeriodicRefreshJob( private val owner: RefreshState) {
    suspend fun run() {
        // isRunning is cleared even if animateTo throws or is cancelled.
        try {
            owner.animator.animateTo(PackedOffset(owner.targetOffset))
        } finally {
            owner.isRunning.value = false
        }
    }
}
