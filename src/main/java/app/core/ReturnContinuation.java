/*
 * A continuation for SurfaceSessionManager.acquireSession: on resume it stores the result, sets
 * the top bit of state, and calls acquireSession again with itself, so the suspended call can
 * continue.
 */
package app.core;

public final class ReturnContinuation extends AbstractCoroutine {
    public Object result;
    public int state;
    public final SurfaceSessionManager owner;

    public ReturnContinuation(SurfaceSessionManager continuationDispatcher, AbstractCoroutine continuation) {
        super(continuation);
        this.owner = continuationDispatcher;
    }

    @Override public final Object onResult(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SurfaceSessionManager.acquireSession(this.owner, this);
    }
}
