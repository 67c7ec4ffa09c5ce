/*
 * Resumes NailsUiState.fetchState after a suspension. It saves the delivered result, sets the top
 * bit of stateLabel to mark a resumed call, and re-enters fetchState with itself.
 */
package app.oblanex;

import coroutines.BaseContinuation;

import kotlin.coroutines.Continuation;

public final class FetchStateContinuation extends BaseContinuation {

    public final NailsUiState owner;
    public Object result;
    public int stateLabel;

    public FetchStateContinuation(NailsUiState owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.fetchState(this);
    }
}
