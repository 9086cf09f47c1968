/*
 * Cleanup for one request: fails every sibling entry except the current one with CANCELLED,
 * cancels the pending and timeout futures when present, then removes the request from its source
 * holder's active set. When that empties the set, the holder's idle task is taken under the lock
 * and passed to the dispatcher's onIdle callback.
 */
package app.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Future;

public final class ReleaseTask implements Runnable {

    public final ReceiverHolder request;
    public final Collection siblings;
    public final ReceiverEntry current;
    public final Future pendingFuture;
    public final Future timeoutFuture;

    public ReleaseTask(ReceiverHolder request, Collection siblings, ReceiverEntry current, Future pendingFuture, Future timeoutFuture) {
        this.request = request;
        this.siblings = siblings;
        this.current = current;
        this.pendingFuture = pendingFuture;
        this.timeoutFuture = timeoutFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        for (ReceiverEntry entry : (Collection<ReceiverEntry>) this.siblings) {
            // Entries are compared by identity, so only the exact current entry is spared.
            if (entry != this.current) {
                entry.handler.fail(ReceiverHolder.CANCELLED);
            }
        }
        Future pendingFuture = this.pendingFuture;
        if (pendingFuture != null) {
            // Passing false lets a task that is already running finish instead of interrupting it.
            pendingFuture.cancel(false);
        }
        Future timeoutFuture = this.timeoutFuture;
        if (timeoutFuture != null) {
            timeoutFuture.cancel(false);
        }
        ReceiverHolder receiverHolder = this.request;
        SourceHolder sourceHolder = ((Dispatcher2) receiverHolder.owner.kind).holder;
        IdleTask idleTask;
        // Once the last active request is gone, the idle task is handed back to the owner.
        synchronized (sourceHolder.lock) {
            ((HashSet) sourceHolder.activeRequests).remove(receiverHolder);
            if (((HashSet) sourceHolder.activeRequests).isEmpty()) {
                idleTask = (IdleTask) sourceHolder.idleTask;
                sourceHolder.activeRequests = new HashSet<>();
            } else {
                idleTask = null;
            }
        }
        // onIdle runs after the synchronized block, so the callback never holds the holder's lock.
        if (idleTask != null) {
            ((Dispatcher2) sourceHolder.owner).callbacks.onIdle(idleTask);
        }
    }
}
