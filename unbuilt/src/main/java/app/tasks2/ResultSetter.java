/*
 * Completes its CompletableTask exactly once, with either a result or an exception. The first call
 * sets done under the task's lock, and any later call returns without effect. Only the winning
 * call then invokes t(task) on the requestManager, after the lock is released.
 */
package app.tasks2;

import com.bumptech.glide.manager.u_2;

import app.collectors.CompletableTask;

public final class ResultSetter {
    public final CompletableTask future = new CompletableTask();

    public final void setException(Exception exception) {
        CompletableTask task = this.future;
        synchronized (task.lock) {
            if (task.done) {
                return;
            }
            task.done = true;
            task.exception = exception;
        }
        ((u_2)task.requestManager).t(task);
    }

    public final void setResult(Object result) {
        CompletableTask task = this.future;
        synchronized (task.lock) {
            if (task.done) {
                return;
            }
            task.done = true;
            task.result = result;
        }
        ((u_2)task.requestManager).t(task);
    }
}
