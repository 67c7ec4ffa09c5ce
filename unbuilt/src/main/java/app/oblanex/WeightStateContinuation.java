/*
 * Resumes NailsUiState.restoreState for the given owner after a suspension. It keeps the delivered
 * result, sets stateLabel's top bit to flag re-entry, then calls restoreState with itself; caller
 * and restored are not touched here.
 */
package app.oblanex;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class WeightStateContinuation extends BaseContinuation {

    public NailsUiState caller;
    public boolean restored;
    public final NailsUiState owner;
    public Object result;
    public int stateLabel;

    public WeightStateContinuation(NailsUiState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return NailsUiState.restoreState(this.owner, this);
    }
}
