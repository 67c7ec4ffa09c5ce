/*
 * Receiver whose emit takes a value plus a Kotlin Continuation used to resume the caller.
 */
package app.sequences;

import kotlin.coroutines.Continuation;

public abstract class SuspendingConsumer {
    public abstract void emit(Object value, Continuation continuation);
}
