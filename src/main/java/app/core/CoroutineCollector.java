/*
 * Adapts a ResultTransform to Transformer3. COROUTINE_SUSPENDED is passed through so the caller
 * suspends; any other delegate result is replaced by Unit.
 */
package app.core;

import kotlin.Unit;

public final class CoroutineCollector implements Transformer3 {
    public final ResultTransform delegate;

    public CoroutineCollector(HandlerJob handlerJob) {
        this.delegate = handlerJob;
    }

    @Override
    public final Object transform(Object obj, Continuation2 continuation) {
        Object transform = this.delegate.transform(obj, continuation);
        if (transform == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return transform;
        }
        return Unit.INSTANCE;
    }
}
