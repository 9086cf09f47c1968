/*
 * Ties an observer's active state to a host lifecycle. The observer is active while the host is at
 * least STARTED and is unregistered from the registry once the host is DESTROYED. onDetach removes
 * it from the host's lifecycle.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentStateObserver extends ActiveStateObserver implements LifecycleEventObserver {
    public final ObserverCounter registry;
    public final LifecycleOwner host;

    @Override
    public final void onDetach() {
        host.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean shouldBeActive() {
        // True for STARTED and RESUMED, and false for INITIALIZED, CREATED and DESTROYED.
        return host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    public final boolean isBoundTo(LifecycleOwner owner) {
        // Compares by reference, not with equals.
        return host == owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.State currentState = host.getLifecycle().getCurrentState();
        // On DESTROYED the observer is unregistered and the active flag is not updated.
        if (currentState == Lifecycle.State.DESTROYED) {
            registry.unregister(observer);
            return;
        }

        Lifecycle.State nextState;
        // If the state changes while setActive runs, the state is read again and the update
        // repeats until two reads in a row match; e.g. STARTED then RESUMED runs setActive twice
        // and then stops.
        for (Lifecycle.State previousState = null; previousState != currentState; previousState = currentState, currentState = nextState) {
            setActive(shouldBeActive());
            nextState = host.getLifecycle().getCurrentState();
        }
    }

    public FragmentStateObserver(ObserverCounter registry, LifecycleOwner host, ResultCallback7 callback) {
        super(registry, callback);
        this.registry = registry;
        this.host = host;
    }
}
