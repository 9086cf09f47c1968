/*
 * Holds the saved state of one suspended ArrayFormatter.invoke call: frame, job, result and label
 * persist between suspensions, and resuming stores the result, flags label and re-enters invoke
 * with this object.
 */
package app.core;

public final class ChainContinuationState extends AbstractCoroutine {

    public CallbackStatus frame;
    public MutableValue job;
    public Object result;
    public int label;
    public ChainContinuationState(final Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object resume$kotlinx_coroutines_core) {
        this.result = resume$kotlinx_coroutines_core;
        this.label |= Integer.MIN_VALUE;
        resume$kotlinx_coroutines_core = ArrayFormatter.invoke(null, this);
        return resume$kotlinx_coroutines_core;
    }
}
