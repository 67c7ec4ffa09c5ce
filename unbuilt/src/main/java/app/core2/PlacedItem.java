/*
 * Pairs a Placeable with the long position that LazyMeasuredLine.create computed for it.
 */
package app.core2;

import layout.Placeable;

public final class PlacedItem {

    public final long position;
    public final Placeable placeable;

    public PlacedItem(long position, Placeable placeable) {
        this.position = position;
        this.placeable = placeable;
    }
}
