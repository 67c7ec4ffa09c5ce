/*
 * Continuation for SuspendingTask.run. invokeSuspend records the resumed value, flags the label,
 * and calls run again with this object, so run can carry on from the state saved in these fields.
 */
package app.core2;

import coroutines.ContinuationBase;
import kotlin.coroutines.Continuation;

public final class ResumableBlock extends ContinuationBase {
    public Continuation continuation;
    public Object result;
    public int label;
    public final SuspendingTask this$0;

    public ResumableBlock(SuspendingTask task, Continuation continuation) {
        super(continuation);
        this.this$0 = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.run(this);
    }
}
