/*
 * Continuation for LazyLayoutState.scroll. The fields keep the state, priority, block, pending
 * result and label across suspensions. invokeSuspend records the resumed value and calls scroll
 * again with null arguments and this object, so scroll receives its saved state through the
 * continuation.
 */
package app.core2;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.ui.compose.MutatePriority;

public final class LazyMeasureContinuation extends ContinuationBase {
    public LazyLayoutState state;
    public MutatePriority priority;
    public Function2 block;
    public Object result;
    public int label;
    public final LazyLayoutState this$0;

    public LazyMeasureContinuation(LazyLayoutState owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.scroll(null, null, this);
    }
}
