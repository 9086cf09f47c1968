/*
 * Continuation that holds the state of a suspended load on CardReaderSource. Resuming stores the
 * result, sets the high bit of label and calls owner.load again, passing itself.
 */
package app.core;

public final class GotoContinuation extends AbstractCoroutine {
    public MutableInt state;
    public Object result;
    public int label;
    public final CardReaderSource owner;

    public GotoContinuation(CardReaderSource owner, AbstractCoroutine continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.load(null, false, this);
    }
}
