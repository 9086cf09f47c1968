/*
 * Failure callback that hands completion on to the next child handler of a Cancellable3 parent
 * when it can, and otherwise makes the parent finalize its own state for the request and token.
 * isCancelled always reports false.
 */
package app.core;

public final class CancellableTask extends Cancellable {
    public final FutureCompletionHandler callback;
    public final Cancellable3 parent;
    public final CompletionState request;
    public final Object token;

    public CancellableTask(Cancellable3 parent, CompletionState request, FutureCompletionHandler callback, Object token) {
        this.parent = parent;
        this.request = request;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void onFailure(Throwable cause) {
        boolean waiting = true;
        FutureCompletionHandler futureCompletionHandler = this.callback;
        FutureCompletionHandler next = Cancellable3.nextChild(futureCompletionHandler);
        Cancellable3 cancellable3 = this.parent;
        CompletionState completionState = this.request;
        Object obj = this.token;
        // The wait counts only when a next child exists and the parent accepts waiting on it for
        // this request and token.
        if (next == null || !cancellable3.tryWaitForChild(completionState, next, obj)) {
            waiting = false;
        }
        if (!waiting) {
            // When no child took over, a wrapped 2 is appended to the request's list before the
            // child lookup is tried a second time.
            completionState.list.addLast(new IntWrapper(2), 2);
            FutureCompletionHandler nextAgain = Cancellable3.nextChild(futureCompletionHandler);
            if (nextAgain == null || !cancellable3.tryWaitForChild(completionState, nextAgain, obj)) {
                // With still no child to wait on, the parent builds the final state for this
                // request and token and then runs its after-completion step with it.
                cancellable3.afterCompletion(cancellable3.finalizeState(completionState, obj));
            }
        }
    }
}
