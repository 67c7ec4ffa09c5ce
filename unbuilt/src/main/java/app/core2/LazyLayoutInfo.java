/*
 * Declares read access to a layout's first index, items and item count.
 */
package app.core2;

import java.util.List;

public interface LazyLayoutInfo {
    int getFirstIndex();

    List getItems();

    int getItemCount();
}
