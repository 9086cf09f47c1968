/*
 * Completion handler that always reports itself enabled and defers retry decisions to the
 * inherited retry policy. On failure it completes the wrapped future with that policy.
 */
package app.core;

public final class FutureCompletionHandler extends Cancellable implements CompletionHandler {

    public final Cancellable3 future;

    public FutureCompletionHandler(Cancellable3 future) {
        this.future = future;
    }

    @Override
    public final boolean shouldRetry(Throwable result) {
        return retryPolicy().test(result);
    }

    @Override
    public final void onFailure(Throwable result) {
        future.complete(retryPolicy());
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
