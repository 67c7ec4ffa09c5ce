/*
 * Measures one line of placeables, then lays them out one after another along a main axis. The
 * constructor sums each placeable's main-axis extent and keeps the largest cross-axis extent.
 * create places the same placeables from a starting offset and wraps them, along with the line's
 * index, key, content type and LoadingState, into a MeasuredLineResult. The reverse flag picks the
 * axis: true runs along heights, false along widths.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import alignment.HorizontalAlignment;
import alignment.HorizontalBiasAlignment;
import alignment.VerticalAlignment;
import alignment.VerticalBiasAlignment;
import layout.Placeable;
import unit.LayoutDirection;

public final class LazyMeasuredLine {
    public final HorizontalAlignment horizontalArrangement;
    public final List placeables;
    public final boolean reverse;
    public final boolean isVertical;
    public final VerticalAlignment verticalArrangement;
    public final int mainAxisSpacing;
    public final LayoutDirection spacing;
    public final int extraSpacing;
    public final int index;
    public final int crossAxisSize;
    public final LoadingState lazyState;
    public final long key;
    public final Object contentType;
    public final int size;
    public final int mainAxisSize;
    public final int maxCrossAxisSize;

    public LazyMeasuredLine(int index, List placeables, boolean reverse, HorizontalAlignment horizontalArrangement,
            VerticalAlignment verticalArrangement, LayoutDirection spacing, boolean isVertical, int mainAxisSpacing,
            int crossAxisSize, LoadingState lazyState, int extraSpacing, long key, Object contentType) {
        this.index = index;
        this.placeables = placeables;
        this.reverse = reverse;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.spacing = spacing;
        this.isVertical = isVertical;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSize = crossAxisSize;
        this.lazyState = lazyState;
        this.extraSpacing = extraSpacing;
        this.key = key;
        this.contentType = contentType;
        int count = placeables.size();
        int totalSize = 0;
        int maxCrossSize = 0;
        // With reverse false, widths add up and heights compete for the cross size; with reverse
        // true it is the other way round. For example, with reverse false, placeables of 100x40
        // and 80x60 give size 180 and maxCrossSize 60, while an empty list leaves both at 0.
        for (int i = 0; i < count; i++) {
            Placeable placeable = (Placeable) placeables.get(i);
            boolean alongHeight = this.reverse;
            totalSize += alongHeight ? placeable.height : placeable.width;
            maxCrossSize = Math.max(maxCrossSize, !alongHeight ? placeable.height : placeable.width);
        }
        this.size = totalSize;
        // extraSpacing may be negative, and the sum is clamped at zero: size 180 with extraSpacing
        // -200 gives mainAxisSize 0, while extraSpacing 10 gives 190.
        int sizeWithSpacing = this.size + this.extraSpacing;
        this.mainAxisSize = sizeWithSpacing >= 0 ? sizeWithSpacing : 0;
        this.maxCrossAxisSize = maxCrossSize;
    }

    /**
     * layoutWidth and layoutHeight feed the cross-axis alignment, and whichever matches the main
     * axis becomes layoutSize in the result.
     */
    public final MeasuredLineResult create(int offset, int layoutWidth, int layoutHeight) {
        ArrayList arrayList = new ArrayList();
        boolean reverse = this.reverse;
        int layoutSize;
        if (reverse) {
            layoutSize = layoutHeight;
        } else {
            layoutSize = layoutWidth;
        }
        List placeables = this.placeables;
        int count = placeables.size();
        int mainAxisOffset = offset;
        for (int i = 0; i < count; i++) {
            Placeable placeable = (Placeable) placeables.get(i);
            long position;
            // Only the alignment for the current axis is required: if it is null,
            // IllegalArgumentException is thrown, and it must be a bias alignment or the cast
            // fails. The aligned cross position and the running offset are passed to e_2.I in an
            // order that swaps between the two branches.
            if (reverse) {
                HorizontalAlignment horizontalArrangement = this.horizontalArrangement;
                if (horizontalArrangement == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                position = com.bumptech.glide.e_2.I(((HorizontalBiasAlignment) horizontalArrangement).align(placeable.width, layoutWidth, this.spacing), mainAxisOffset);
            } else {
                VerticalAlignment verticalArrangement = this.verticalArrangement;
                if (verticalArrangement == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                position = com.bumptech.glide.e_2.I(mainAxisOffset, ((VerticalBiasAlignment) verticalArrangement).align(placeable.height, layoutHeight));
            }
            // The running offset grows only after the position is taken, so offset 10 with widths
            // 100 and 80 places the placeables at 10 and 110.
            if (reverse) {
                mainAxisOffset += placeable.height;
            } else {
                mainAxisOffset += placeable.width;
            }
            arrayList.add(new PlacedItem(position, placeable));
        }
        // The result gets the unchanged starting offset, size rather than mainAxisSize, the
        // negated mainAxisSpacing, and layoutSize plus crossAxisSize.
        return new MeasuredLineResult(offset, this.index, this.contentType, this.size, -this.mainAxisSpacing, layoutSize + this.crossAxisSize, reverse, arrayList, this.lazyState, this.key, this.isVertical, layoutSize);
    }
}
