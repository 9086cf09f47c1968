/*
 * Lifecycle observer that switches a SavedStateRegistryImpl's allowing-saving-state flag based on
 * the events it receives. The source owner is not consulted, so the flag follows whichever
 * lifecycle this observer is added to. It changes nothing but the registry given at construction.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class ForegroundTracker implements LifecycleEventObserver {
    public final SavedStateRegistryImpl owner;

    public ForegroundTracker(SavedStateRegistryImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.Event started = Lifecycle.Event.ON_START;
        SavedStateRegistryImpl owner = this.owner;
        // Saving state is allowed between ON_START and ON_STOP; all other events leave it
        // unchanged.
        if (event == started) {
            owner.setAllowingSavingState$savedstate_release(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            owner.setAllowingSavingState$savedstate_release(false);
        }
    }
}
