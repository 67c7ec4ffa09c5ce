/*
 * Immutable holder for one page's measurement inputs: its position in the list, the layout and
 * orientation settings used to place it, and the LoadingState it belongs to. Nothing here derives
 * or checks a value; whatever the caller passes, including null alignments, is stored unchanged.
 */
package app.core2;

import alignment.HorizontalAlignment;
import alignment.VerticalAlignment;

public final class MeasuredPageInfo {
    public final LoadingState lazyState;
    public final int crossAxisSize;
    public final HorizontalAlignment horizontalArrangement;
    public final int index;
    public final boolean isVertical;
    public final androidx.compose.foundation.lazy.layout.r_2 layoutInfo;
    public final int mainAxisSpacing;
    public final int offset;
    public final boolean reverseLayout;
    public final long spacingOffset;
    public final VerticalAlignment verticalArrangement;

    /**
     * The parameter order differs from the field order, so callers must follow this list, which
     * starts with index and offset and ends with spacingOffset.
     */
    public MeasuredPageInfo(int index, int offset, androidx.compose.foundation.lazy.layout.r_2 layoutInfo, boolean isVertical,
            HorizontalAlignment horizontalArrangement, VerticalAlignment verticalArrangement, boolean reverseLayout,
            int mainAxisSpacing, int crossAxisSize, LoadingState lazyState, long spacingOffset) {
        this.index = index;
        this.offset = offset;
        this.layoutInfo = layoutInfo;
        this.isVertical = isVertical;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.reverseLayout = reverseLayout;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSize = crossAxisSize;
        this.lazyState = lazyState;
        this.spacingOffset = spacingOffset;
    }
}
