/*
 * Carries state for a suspended call on a CoroutineOwner4: on resume it records the result, sets
 * label's top bit, then hands itself back to the owner's invoke.
 */
package app.core;

public final class ContinuationState6 extends AbstractCoroutine {

    public final CoroutineOwner4 owner;
    public Object savedValue;
    public Object result;
    public int label;
    public ContinuationState6(final CoroutineOwner4 owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(final Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
