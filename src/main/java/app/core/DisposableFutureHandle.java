/*
 * Disposable handle over a scheduled future.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;

public final class DisposableFutureHandle implements Disposable2 {
    public final ScheduledFuture future;

    public DisposableFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // Passing false cancels pending runs without interrupting a run already in progress.
        future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + future + ']';
    }
}
