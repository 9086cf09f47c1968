/*
 * A resumption step for SuspendTask.execute: finish stores the result, marks bits and re-enters
 * execute with this object as its continuation.
 */
package app.core;

public final class StateMachineContinuation3 extends ContinuationBase {
    public int bits;
    public SuspendTask previous;
    public Object result;
    public final SuspendTask owner;

    public StateMachineContinuation3(SuspendTask suspendTask, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendTask;
    }

    @Override
    public final Object finish(Object obj) {
        this.result = obj;
        // set the high bit of the label
        this.bits |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
