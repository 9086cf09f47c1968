/*
 * A Runnable whose action depends on which constructor built it. One hands a transport endpoint to
 * the manager's dispatcher along with a background flag; the other delivers a lifecycle event to a
 * registry.
 */
package app.core;

import java.util.Objects;

public final class DeferredRunnable implements Runnable {
    // 0: dispatch to the transport, 1: deliver the event once
    public final int kind;
    public final Object payload;
    public final Object target;
    /**
     * For kind 0 this holds the background flag; for kind 1 it marks that the event was already
     * delivered.
     */
    public boolean done;

    public DeferredRunnable(EventRegistry registry, LifecycleEvent event) {
        kind = 1;
        Objects.requireNonNull(event);
        target = registry;
        payload = event;
    }

    @Override
    public final void run() {
        Object obj = payload;
        Object reg = target;
        switch (kind) {
            case 0:
                TransportManager manager = (TransportManager) obj;
                // done is passed through unchanged here, so every run of a kind 0 instance
                // dispatches again.
                manager.dispatcher.dispatch((TransportEndpoint) reg, done);
                return;
            default:
                // The flag makes repeated runs of a kind 1 instance deliver the event only once.
                if (!done) {
                    ((EventRegistry) reg).handleEvent((LifecycleEvent) obj);
                    done = true;
                    return;
                }
                return;
        }
    }

    public DeferredRunnable(TransportManager manager, TransportEndpoint endpoint, boolean isBackground) {
        kind = 0;
        payload = manager;
        target = endpoint;
        done = isBackground;
    }
}
