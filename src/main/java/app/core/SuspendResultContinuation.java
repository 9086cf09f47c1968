/*
 * A continuation frame for ArrayFormatter.awaitResult that holds the resumed result and its label
 * between suspensions.
 */
package app.core;

public final class SuspendResultContinuation extends AbstractCoroutine {
    public MutableValue owner;
    public CallbackStatus frame;
    public Object resultValue;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Setting the sign bit marks the label as resumed, so awaitResult carries on from saved
        // state.
        this.labelState |= Integer.MIN_VALUE;
        return ArrayFormatter.awaitResult(null, this);
    }

    public SuspendResultContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
