/*
 * Holds one suspended call on a Wrapper: on resumption it stores the result, sets the label's sign
 * bit and re-enters the owner's resumeCoroutine with itself.
 */
package app.core;

public final class AwaitContinuation3 extends Continuation3 {
    public final Wrapper owner;
    public Object result;
    public int label;

    public AwaitContinuation3(Wrapper setup, Continuation3 continuation) {
        super(continuation);
        this.owner = setup;
    }

    @Override // app.core.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeCoroutine(this);
    }
}
