/*
 * Adapts two DaoFunctions operations to a Function1 that takes a coroutine Continuation.
 * Discriminator 0 runs runNailsOperation with a NailsDaoImpl and a String, and any other value
 * runs runTagOperation with a TagDao and a TagEntity.
 */
package app.nails.db;

import app.dao.DaoFunctions;
import app.entity.TagEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int discriminator;
    public final Object target;
    public final Object payload;

    public DispatchFunction(int discriminator, Object target, Object payload) {
        this.discriminator = discriminator;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object scopeParam) {
        // The single argument must be a Continuation, or this cast throws ClassCastException.
        Continuation continuation = (Continuation) scopeParam;
        switch (this.discriminator) {
            case 0:
                return DaoFunctions.runNailsOperation(
                        (NailsDaoImpl) this.target,
                        (String) this.payload,
                        continuation);
            // target and payload are only cast here, so a mismatch between the discriminator and
            // the stored types shows up only when invoke runs.
            default:
                return DaoFunctions.runTagOperation(
                        (TagDao) this.target,
                        (TagEntity) this.payload,
                        continuation);
        }
    }
}
