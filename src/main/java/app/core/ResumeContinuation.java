/*
 * Continuation that re-enters owner.produce on resume: it saves the result and sets the sign bit
 * of state, keeping its low bits, before passing itself back.
 */
package app.core;

public final class ResumeContinuation extends ContinuationBase {
    public Object pendingValue;
    public MutableState flow;
    public Producer chain;
    public int state ;
    public final Producer owner;


    public ResumeContinuation(Producer owner , ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        pendingValue = result;
        this.state |= Integer.MIN_VALUE;
        return owner.produce(this);
    }
}
