package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A LifecycleOwner that also exposes its SavedStateRegistry.
 */
public interface StateHolder extends LifecycleOwner {
    SavedStateRegistry getConfig();
}
