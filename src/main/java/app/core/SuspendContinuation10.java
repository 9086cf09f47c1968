/*
 * Continuation frame that resumes DispatchersHolder.execute: resume stores the result, sets the
 * top bit of state and calls execute again with this frame.
 */
package app.core;

public final class SuspendContinuation10 extends Continuation3 {
    public final DispatchersHolder owner;
    public Object result;
    public int state;

    public SuspendContinuation10(DispatchersHolder dispatchersHolder, Continuation3 continuation) {
        super(continuation);
        this.owner = dispatchersHolder;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of state as
        // they were.
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
