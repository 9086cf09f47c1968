/*
 * A job that finishes by resuming a wrapped continuation, after first unwrapping the result
 * through EmptyResults.unwrap.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlerBase extends AbstractJob implements ResumableContinuation {

    public final Continuation2 delegate;

    public ExceptionHandlerBase(CoroutineContext coroutineContext, Continuation2 continuation2) {
        super(coroutineContext, true);
        this.delegate = continuation2;
    }

    public void onCancellation() {
    }

    @Override
    public void resumeWith2(Object obj) {
        // Resumes the delegate in place, whereas resumeWithResult dispatches through the
        // intercepted continuation as a cancellable resume.
        this.delegate.resumeWith(EmptyResults.unwrap(obj));
    }

    @Override
    public void resumeWithResult(Object obj) {
        Continuation2 intercepted = CoroutineIntrinsicsKt.intercepted(this.delegate);
        UninitializedSentinel.resumeCancellable(EmptyResults.unwrap(obj), intercepted);
    }

    @Override
    public final ResumableContinuation getCallerFrame() {
        Continuation2 continuation2 = this.delegate;
        // The delegate is exposed as the caller frame only when it is itself a
        // ResumableContinuation; otherwise the chain ends with null.
        if (continuation2 instanceof ResumableContinuation) {
            return (ResumableContinuation) continuation2;
        }
        return null;
    }

    @Override
    public final boolean isResumable() {
        return true;
    }
}
