/*
 * Runs one queued callback for a TaskRunner, and mode selects between two paths. Both paths cast
 * target to c6.i_2, call t.b.a(), lock t.c and then the owner, and act only if the owner's queue
 * still holds a TaskKey for target. Mode 0 calls t.k with the owner's state. Other modes flush
 * composer, call t.m, and remove the callback. Unless the call throws, in which case the throwable
 * is rethrown as CallbackException, the pending count is decremented whether or not the key was
 * found.
 */
package app.tasks3

import kotlin.jvm.internal.p_2

class TaskRunnable(
    val owner: TaskRunner,
    val target: c6.h_2,
    val mode: Int
) : Runnable {
    private fun runLocked() {
        (target as c6.i_2).let { t ->
            t.b.a()
            // Both locks are held across the queue check and the call, so the check and the
            // callback run together under the owner's monitor.
            synchronized(t.c) {
                synchronized(owner) {
                    owner.apply {
                        // We must confirm that the current target is still in the queue before performing it.
                        if (queue.entries.contains(TaskKey(target, p_2.d))) {
                            composer.flush()
                            try {
                                t.m(composer, this.settings, this.enabled)
                            } catch (e: Throwable) {
                                throw CallbackException(e)
                            }
                            // Only this path removes the callback after running it. Mode 0 leaves
                            // the entry in the queue.
                            removeCallback(target)
                        }
                        decrementPending()
                    }
                }
            }
        }
    }

    override fun run() {
        when(mode) {
            0 -> {
                (target as c6.i_2).let { t ->
                    t.b.a()
                    synchronized(t.c) {
                        synchronized(owner) {
                            // A target whose key is no longer queued is skipped, but the pending
                            // count is still decremented below.
                            if (owner.queue.entries.contains(TaskKey(target, p_2.d))) {
                                try {
                                    t.k(owner.state, 5)
                                } catch (e: Throwable) {
                                    throw CallbackException(e)
                                }
                            }
                            owner.decrementPending()
                        }
                    }
                }
            }
            else -> runLocked()
        }
    }
}
