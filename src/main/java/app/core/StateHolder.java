package app.core;

/**
 * A LifecycleOwner that also exposes an EventStoreHolder.
 */
public interface StateHolder extends LifecycleOwner {
    EventStoreHolder getConfig();
}
