/*
 * Attaches a saved-state registry to its owner exactly once. performRestore must run while the
 * owner's lifecycle is still INITIALIZED. It invokes the registry callback, adds a
 * ForegroundTracker observer and sets attached. A second call, or a call after initialization,
 * fails through ErrorThrower instead.
 */
package app.core;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class Restarter {
    public boolean restored;
    public boolean attached;
    public Bundle savedState;
    public final StateHolder owner;
    public final Function0 registry;
    public final MultiSourceAdapter components;
    public final LinkedHashMap providers;
    public boolean restoreEnabled;

    public Restarter(StateHolder onAttachStateChangeListener, Function0 quirkTask) {
        this.owner = onAttachStateChangeListener;
        this.registry = quirkTask;
        this.components = new MultiSourceAdapter(7);
        this.providers = new LinkedHashMap();
        this.restoreEnabled = true;
    }

    public final void performRestore() {
        StateHolder stateHolder = this.owner;
        // Checking the state first rejects a late call even when nothing is attached yet.
        if (stateHolder.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            ErrorThrower.failIllegalStateMessage("Restarter must be created only during owner's initialization stage");
        } else if (!this.attached) {
            // The callback runs before the observer is added, so it finishes before any lifecycle
            // events reach the tracker.
            this.registry.invoke();
            stateHolder.getLifecycle().addObserver(new ForegroundTracker(this));
            this.attached = true;
        } else {
            ErrorThrower.failIllegalStateMessage("SavedStateRegistry was already attached.");
        }
    }
}
