/*
 * Holds a list of pending items and an offset that starts at IntOffset.ZERO.
 */
package app.core2;

import java.util.ArrayList;

import unit.IntOffset;

public final class PendingScrollState {
    public final ArrayList pendingItems = new ArrayList();
    public long offset = IntOffset.ZERO;
}
