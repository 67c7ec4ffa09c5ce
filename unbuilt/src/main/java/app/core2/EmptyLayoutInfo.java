/*
 * A shared LazyLayoutInfo for a layout with nothing in it: first index 0, item count 0, and the
 * shared EmptyList as its items. INSTANCE is the copy created at class load, and callers can reuse
 * it.
 */
package app.core2;

import java.util.List;

import collections.EmptyList;

public final class EmptyLayoutInfo implements LazyLayoutInfo {
    public static final EmptyLayoutInfo INSTANCE;
    public static final EmptyList items;

    static {
        EmptyLayoutInfo emptyLayoutInfo = new EmptyLayoutInfo();
        INSTANCE = emptyLayoutInfo;
        items = EmptyList.INSTANCE;
    }

    @Override
    public final int getFirstIndex() {
        return 0;
    }

    @Override
    public final List getItems() {
        return items;
    }

    @Override
    public final int getItemCount() {
        return 0;
    }
}
