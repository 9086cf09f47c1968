/*
 * Holds the state of a suspended call so it can resume: invokeSuspend stores the resumed value in
 * result, sets the top bit of stateBits, and re-enters UninitializedSentinel.awaitResult with this
 * object.
 */
package app.core;

public final class CoroutineState extends AbstractCoroutine {
    public int stateBits;
    public Transformer3 source;
    public Awaitable resultHolder;
    public ChannelReceiver context3;
    public boolean hasError;
    public Object result;

    public CoroutineState(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override // app.core.AbstractCoroutine
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return UninitializedSentinel.awaitResult(null, null, false, this);
    }
}
