/*
 * Continuation for a SuspendBlock call: on resume it stores the result, sets the sign bit of
 * state, and re-enters holder.handle with itself as the continuation.
 */
package app.core;

public final class SuspendingContinuation3 extends AbstractCoroutine {
    public final SuspendBlock holder;
    public int position;
    public Object result;
    public int state;
    public Transformer3 transformer;

    public SuspendingContinuation3(SuspendBlock suspendBlock, Continuation2 continuation2) {
        super(continuation2);
        this.holder = suspendBlock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.holder.handle((AwaitingFragment) null, this);
    }
}
