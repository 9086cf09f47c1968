package app.core;

/**
 * Active while the host lifecycle is at least STARTED.
 */
public final class FragmentStateObserver extends ActiveStateObserver implements ResultListener {
    public final ObserverCounter registry;
    public final LifecycleOwner host;

    @Override
    public final void onDetach() {
        host.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean shouldBeActive() {
        return host.getLifecycle().currentState.isAtLeast(LifecycleState2.STARTED);
    }

    @Override
    public final boolean isBoundTo(LifecycleOwner owner) {
        return host == owner;
    }

    @Override
    public final void onResult(LifecycleOwner owner, LifecycleEvent event) {
        LifecycleState2 currentState = host.getLifecycle().currentState;
        if (currentState == LifecycleState2.DESTROYED) {
            // After the host is destroyed the observer unregisters instead of updating its active
            // state.
            registry.unregister(observer);
            return;
        }

        LifecycleState2 nextState;
        // Re-reads the state after each setActive and loops until two reads match, so a change
        // made during setActive is applied too.
        for (LifecycleState2 previousState = null; previousState != currentState; previousState = currentState, currentState = nextState) {
            setActive(shouldBeActive());
            nextState = host.getLifecycle().currentState;
        }
    }

    public FragmentStateObserver(ObserverCounter registry, LifecycleOwner host, ResultCallback7 callback) {
        super(registry, callback);
        this.registry = registry;
        this.host = host;
    }
}
