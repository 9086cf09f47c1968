/*
 * Three-argument function that ignores its first two arguments; the third is cast to
 * CoroutineContext and the stored state goes to callUndeliveredElement as the element, then Unit
 * is returned.
 */
package app.core;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/**
 * Hands an undelivered element to its handler in the given context.
 */
public final class ThrowableHandler implements Function3 {
    public final Function1 handler;
    public final Object state;

    public ThrowableHandler(Function1 handler, Object state) {
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final Object invoke(Object cause, Object v2, Object context) {
        // A third argument that is not a CoroutineContext fails the cast before the handler runs.
        OnUndeliveredElementKt.callUndeliveredElement(handler, state, (CoroutineContext) context);
        return Unit.INSTANCE;
    }

}
