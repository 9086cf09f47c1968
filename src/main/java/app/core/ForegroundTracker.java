package app.core;

public final class ForegroundTracker implements ResultListener {
    public final Restarter owner;

    public ForegroundTracker(Restarter owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(LifecycleOwner source, LifecycleEvent event) {
        LifecycleEvent started = LifecycleEvent.ON_START;
        Restarter owner = this.owner;
        // restoreEnabled is true between ON_START and ON_STOP; all other events leave it
        // unchanged.
        if (event == started) {
            owner.restoreEnabled = true;
        } else if (event == LifecycleEvent.ON_STOP) {
            owner.restoreEnabled = false;
        }
    }
}
