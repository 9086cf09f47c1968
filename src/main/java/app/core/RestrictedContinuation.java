/*
 * Kotlin continuation base whose coroutine context is fixed to EmptyCoroutineContext; at
 * construction it rejects any non-null completion that runs in a different context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation with restricted suspension: its completion must run in the empty coroutine context.
 */
public abstract class RestrictedContinuation extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {

    public RestrictedContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
        // A null completion is accepted; only a completion with a different context reaches the
        // failure.
        if (completion != null && completion.getContext() != kotlin.coroutines.EmptyCoroutineContext.INSTANCE) {
            ErrorThrower.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
