/*
 * Turns an uncaught exception in the synchronization context into a one-time shutdown. The error
 * is always logged; on the first call only, the context is marked panicked, its queue stopped, the
 * context disabled, a PanicFailure posted to the outbox, the resolver result cleared and the
 * connectivity state moved to TRANSIENT_FAILURE.
 */
package app.core;

import io.grpc.ConnectivityState;

import java.util.concurrent.Future;
import java.util.logging.Level;

public final class PanicExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Dispatcher2 syncContext;
    
    public PanicExceptionHandler(final Dispatcher2 syncContext) {
        this.syncContext = syncContext;
    }
    
    @Override
    public final void uncaughtException(final Thread thread, final Throwable throwable) {
        Dispatcher2.logger.log(Level.SEVERE, "[" + this.syncContext.name + "] Uncaught exception in the SynchronizationContext. Panic!", throwable);
        final Dispatcher2 syncContext = this.syncContext;
        // The panicked flag makes later exceptions log only, so the shutdown steps run once.
        if (syncContext.panicked) {
            return;
        }
        syncContext.panicked = true;
        final SyncQueue queue = syncContext.queue;
        queue.running = false;
        final Future<?> future = queue.future;
        if (future != null) {
            // cancel(false) lets an already running task finish instead of interrupting it.
            future.cancel(false);
            queue.future = null;
        }
        final Dispatcher2 syncContext2 = this.syncContext;
        syncContext2.setEnabled(false);
        syncContext2.failure = new PanicFailure(throwable);
        syncContext2.outbox.post(syncContext2.failure);
        syncContext2.resolver.setResult(null);
        syncContext2.diagnostics.log(LogLevel.ERROR, "PANIC! Entering TRANSIENT_FAILURE");
        syncContext2.stateHolder.setState(ConnectivityState.TRANSIENT_FAILURE);
    }
}
