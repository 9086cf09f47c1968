package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A LifecycleOwner that also exposes an EventStoreHolder.
 */
public interface StateHolder extends LifecycleOwner {
    SavedStateRegistry getConfig();
}
