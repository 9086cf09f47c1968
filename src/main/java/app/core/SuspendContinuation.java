/*
 * Continuation for a suspending call on CardReaderSource. On resume it stores the result, sets the
 * sign bit of flags and re-enters the owner's handleSuspend with itself.
 */
package app.core;

public final class SuspendContinuation extends AbstractCoroutine {
    public int index;
    public CardReaderSource parent3;
    public int flags;
    public final CardReaderSource owner;
    public Object result;

    public SuspendContinuation(CardReaderSource owner, AbstractCoroutine completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // app.core.AbstractCoroutine
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.handleSuspend(this);
    }
}
