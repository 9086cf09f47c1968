/*
 * Wraps a flow source so that collection is handed straight to the wrapped source, and asks for
 * buffering go through the shared fusing helper.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class FlowWrapper2 implements StateMarker, Handler2, ContextualDispatcher {
    private final Job2 job;
    public final StateMarker delegate;

    public FlowWrapper2(CameraExecutor flow) {
        this.delegate = flow;
        this.job = null;
    }

    @Override
    public final Object handle(Transformer3 transformer, Continuation2 continuation) {
        return this.delegate.handle(transformer, continuation);
    }

    @Override
    public final Handler2 withContext(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // A capacity of 0, 1 or -2 together with DROP_OLDEST needs no new buffer, so this wrapper
        // itself is returned; every other combination is fused.
        if ((capacity >= 0 && capacity < 2) || capacity == -2) {
            if (overflow == BufferOverflow.DROP_OLDEST) {
                return this;
            }
        }
        return FlowBuffers.fuse(this, context, capacity, overflow);
    }
}
