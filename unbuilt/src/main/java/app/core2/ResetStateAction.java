/*
 * Suspend block, run with a ScrollScope receiver, that resets a LazyLayoutState to a given
 * position. It moves the scroll position, clears the key bookkeeping in the current LoadingState,
 * and forces a remeasure. invoke builds a fresh copy through create and runs its body straight
 * through, returning Unit.
 */
package app.core2;

import collections.Maps;
import coroutines.CoroutineBase;
import gestures.ScrollScope;
import layout.Remeasurement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResetStateAction extends CoroutineBase implements Function2 {
    public final int $mainAxisOffset;
    public final int $scrollOffset;
    public final LazyLayoutState this$0;

    public ResetStateAction(LazyLayoutState state, int mainAxisOffset, int scrollOffset, Continuation continuation) {
        super(2, continuation);
        this.this$0 = state;
        this.$mainAxisOffset = mainAxisOffset;
        this.$scrollOffset = scrollOffset;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int mainAxisOffset = this.$mainAxisOffset;
        int scrollOffset = this.$scrollOffset;
        return new ResetStateAction(this.this$0, mainAxisOffset, scrollOffset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateAction) create((ScrollScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.facebook.appevents.i_2.y0(obj);
        LazyLayoutState state = this.this$0;
        MultiModeTask position = state.scrollPosition;
        position.setPosition(this.$mainAxisOffset, this.$scrollOffset);
        position.source = null;
        LoadingState value = (LoadingState) state.loadingState.getValue();
        // Either state value may be null, and each step is skipped rather than failing when it is.
        if (value != null) {
            value.keyPositions.clear();
            // With keyIndexMap emptied and lastIndex set to -1, KeyOrderComparator finds no index
            // for any content type until the map is filled again.
            value.keyIndexMap = Maps.emptyMap();
            value.lastIndex = -1;
        }
        Remeasurement value2 = (Remeasurement) state.remeasurement.getValue();
        if (value2 != null) {
            // This runs after the updates above, so a remeasure started here sees the new position
            // and the cleared maps.
            value2.forceRemeasure();
        }
        return Unit.INSTANCE;
    }
}
