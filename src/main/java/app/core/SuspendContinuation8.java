/*
 * Continuation that hands the value it is resumed with back to SuspendCall2.handle.
 */
package app.core;

public final class SuspendContinuation8 extends AbstractCoroutine {
    public ScopeImpl state;
    public Object result;
    public int labelState;
    public final SuspendCall2 owner;

    public SuspendContinuation8(SuspendCall2 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // Sets only the top bit of labelState, leaving the lower bits intact, and then passes null
        // and this object to owner.handle.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
