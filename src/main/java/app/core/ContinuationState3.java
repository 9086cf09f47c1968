/*
 * Suspension frame for BoundsChecker.check: resuming stores the result, sets the top bit of
 * labels, then re-enters check with null arguments and this frame.
 */
package app.core;

public final class ContinuationState3 extends ContinuationFrame {
    public MutableValue sourceState;
    public Object result;
    public int labels;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labels |= Integer.MIN_VALUE;
        return BoundsChecker.check(null, null, this);
    }

    public ContinuationState3(Continuation2 continuation2) {
        super(continuation2);
    }
}
