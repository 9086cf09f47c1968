/*
 * Continuation that hands the value it is resumed with back to SuspendOperation.run.
 */
package app.core;

public final class ResumeContinuation6 extends AbstractCoroutine {
    public Object savedState;
    public Object resumeValue;
    public int labelState;
    public final SuspendOperation owner;

    public ResumeContinuation6(SuspendOperation owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.resumeValue = result;
        // Sets only the top bit of labelState, leaving the lower bits intact, and then passes null
        // and this object to owner.run.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
