/*
 * Continuation that re-enters owner.process on resume, saving the delivered result and flagging
 * label first.
 */
package app.core;

public final class ArrayContinuation extends ContinuationBase {
    public int label;

    public CoroutineOwner4 chainOwner;
    public final CoroutineOwner4 owner;
    public Object result;
    public int[] indices;

    public ArrayContinuation(CoroutineOwner4 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int a = this.label;
        // Adds the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label = (a | Integer.MIN_VALUE);
        return owner.process(null, this);
    }
}
