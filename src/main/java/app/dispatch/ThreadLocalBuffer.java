/*
 * Gives each thread its own BufferState, created on that thread's first get().
 */
package app.dispatch;

public final class ThreadLocalBuffer extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return new BufferState();
    }
}
