package app.core;

import java.util.concurrent.Executor;

/**
 * Pairs a listener with an executor; both are fixed at construction.
 */
public final class ExecutorListenerPair {
    public final Executor executor;
    public final ListenerType listener;

    public ExecutorListenerPair(Executor executor, ListenerType listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
