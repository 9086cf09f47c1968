package app.core;

/**
 * Dispatches for an event store holder against a lifecycle registry and can be closed.
 */
public abstract class Dispatcher3 implements ResultListener, AutoCloseable {
    public abstract void dispatch(EventStoreHolder eventStoreHolder, LifecycleRegistry lifecycleRegistry);

}
