package app.dispatch;

import java.util.logging.Level;

import app.queue.TaskQueue;

/**
 * Takes queued tasks one at a time and hands them to the owner until the queue is empty.
 */
public final class QueueDrainer implements Runnable {

    public final Dispatcher owner;
    public final TaskQueue queue;

    /**
     * Volatile so other threads see the reset once the drainer stops.
     */
    public volatile boolean running;

    public QueueDrainer(Dispatcher owner) {
        this.owner = owner;
        queue = new TaskQueue();
    }

    @Override
    public final void run() {
        try {
            while (true) {
                QueuedTask task = queue.pollWaiting();
                // Poll once more under the lock before stopping
                if (task == null) {
                    // The empty check and the clearing of running happen as one step for any code
                    // that synchronizes on this drainer.
                    synchronized (this) {
                        task = queue.poll();
                        if (task == null) {
                            running = false;
                            return;
                        }
                    }
                }
                // Runs on the drainer's thread. An exception here ends the loop, and finally still
                // clears running.
                owner.dispatch(task);
            }
        } catch (InterruptedException e) {
            owner.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Also covers interruption and any exception from dispatch, so running never stays
            // true after run exits.
            running = false;
        }
    }

}
