/*
 * Wraps an upstream Flow so that collecting it feeds a CollectingContinuation built from the
 * caller's scope, the Headers sink and the handler.
 */
package app.core;

import kotlin.Unit;

public final class CollectAdapter implements Flow {
    public final Flow upstream;
    public final Headers sink;
    public final CollectHandler handler;

    public CollectAdapter(Flow flow, Headers headers, CollectHandler collectHandler) {
        this.upstream = flow;
        this.sink = headers;
        this.handler = collectHandler;
    }

    @Override
    public final Object handle(CoroutineScope coroutineScope, Continuation2 continuation2) {
        CollectingContinuation collectingContinuation = new CollectingContinuation(coroutineScope, this.sink, this.handler);
        Object obj = this.upstream.handle(collectingContinuation, continuation2);
        // The suspension marker is passed through so the caller suspends; any other completion is
        // reported as Unit.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
