/*
 * Continuation for a suspend call in CoroutineOwner3: invokeSuspend stores the resumed value, sets
 * the sign bit of index and re-enters handleSuspend on the owner with this object.
 */
package app.core;

public final class SuspendContinuation11 extends AbstractCoroutine {
    public int state;
    public final CoroutineOwner3 this$0;

    public Object result;
    public int index;

    public SuspendContinuation11(CoroutineOwner3 owner, AbstractCoroutine continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object x0) {
        this.result = x0;
        this.index |= Integer.MIN_VALUE;
        return this.this$0.handleSuspend(this);
    }
}
