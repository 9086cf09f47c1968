/*
 * Continuation that resumes CardReaderSource.collect: on resumption it stores the result, sets the
 * sign bit of flags, and calls collect again with false and itself as continuation.
 */
package app.core;

public final class StateMachineContinuation extends AbstractCoroutine {
    public ValueHolder5 context4;
    public int flags;

    public final CardReaderSource owner2;
    public CardReaderSource owner;
    public Object result;
    public boolean started;

    public StateMachineContinuation(CardReaderSource owner, Continuation2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        flags |= Integer.MIN_VALUE;

        return owner2.collect(false, this);
    }
}
