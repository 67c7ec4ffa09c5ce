/*
 * Adds getters for LazyLayoutAnchors and an item list to o_2.
 */
package app.core2;

import java.util.List;

public interface LazyLayoutResult extends androidx.compose.foundation.lazy.layout.o_2 {
    LazyLayoutAnchors getAnchors();

    List getItems();
}
