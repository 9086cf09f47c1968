package app.core;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;

/**
 * Dispatches for a saved-state registry against a lifecycle registry and can be closed.
 */
public abstract class Dispatcher3 implements LifecycleEventObserver, AutoCloseable {
    public abstract void dispatch(SavedStateRegistry eventStoreHolder, LifecycleRegistry lifecycleRegistry);

}
