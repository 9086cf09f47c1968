/*
 * Continuation for a suspended CloseableUtil.execute call: invokeSuspend records the resumed value
 * and runs execute again with this object as its continuation.
 */
package app.core;

public final class SuspendContinuation2 extends AbstractCoroutine {
    public Throwable failure;
    public Object result;
    public int state;

    public SuspendContinuation2(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit of state while keeping its low bits, before execute is re-entered
        // with this continuation.
        this.state |= Integer.MIN_VALUE;
        return CloseableUtil.execute(null, null, null, this);
    }
}
