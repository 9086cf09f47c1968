/*
 * Continuation used while awaiting a deferred value. When the deferred has recorded a failure, it
 * reports that failure instead of a generic cancellation.
 */
package app.core;

public final class AwaitContinuation extends Continuation3 {
    public final Cancellable3 deferred;

    public AwaitContinuation(Continuation2 delegate, Cancellable3 deferred) {
        super(1, delegate);
        this.deferred = deferred;
    }

    @Override
    public Throwable getExceptionalResult(Cancellable3 parent) {
        Object state = deferred.getState();
        Throwable exception = state instanceof CompletionState ? ((CompletionState) state).getRootCause() : null;
        if (exception != null) {
            return exception;
        } else if (state instanceof ExceptionState) {
            return ((ExceptionState) state).throwable;
        }
        return parent.getCancellationException();
    }

    @Override
    public String nameString() {
        return "AwaitContinuation";
    }
}
