/*
 * Continuation that resumes DelegateOwner.invoke: on resumption it stores the result, sets the
 * sign bit of flags, and re-enters invoke with itself.
 */
package app.core;

public final class DelegatingContinuation extends AbstractCoroutine {
    public DelegateOwner owner;

    public int flags;

    public Object result;

    public final DelegateOwner owner2;

    public DelegatingContinuation(DelegateOwner owner, AbstractCoroutine completion) {
        super(completion);
        owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        flags |= Integer.MIN_VALUE;

        return owner2.invoke(this);
    }
}
