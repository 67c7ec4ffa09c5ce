/*
 * Mutable holder of two flags, a payload slot and an item list, created per thread by
 * ThreadLocalBuffer.
 */
package app.dispatch;

import java.util.ArrayList;

public final class BufferState {

    public boolean dirty;
    public boolean pending;
    public Object payload;
    public final ArrayList items;

    public BufferState() {
        this.items = new ArrayList();
    }

}
