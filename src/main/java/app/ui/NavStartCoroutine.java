/*
 * Implements a two-argument suspend lambda that, once run in a coroutine scope, launches a
 * NavLaunchCoroutine for the same NavActivity and then completes at once. invoke builds a fresh
 * instance through create, which stores the scope, and then runs invokeSuspend on that instance,
 * so the scope is always set before it is used.
 */
package app.ui;

import com.ralvolio.naillibrary.ui.activities.NavActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class NavStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public NavStartCoroutine(NavActivity activity, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    public Object scope;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavStartCoroutine coroutine = new NavStartCoroutine(activity, continuation);
        // invokeSuspend casts this field to CoroutineScope, so an instance made only by the
        // constructor, with scope still null, cannot launch.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavStartCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(result);
        // Launches the activity's follow-up coroutine in this scope
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavLaunchCoroutine(activity, null));
        return Unit.INSTANCE;
    }
    public final NavActivity activity;
}
