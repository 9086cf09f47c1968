/*
 * Shared state and hooks for observer wrappers: they adjust activeCount, set changingActiveState
 * while their active-state callbacks run, and call the abstract hooks to dispatch values or to
 * unregister.
 */
package app.core;

/**
 * LiveData's observer bookkeeping as its observer wrappers (ActiveStateObserver,
 * FragmentStateObserver) reach it: the active count, the flag set while active-state callbacks run,
 * and the hooks they call. Written from those callers (the served LiveData keeps these members
 * package-private).
 */
public abstract class ObserverCounter {
    public int activeCount;
    public boolean changingActiveState;

    public abstract void onActive();

    public abstract void onInactive();

    public abstract void dispatchingValue(ActiveStateObserver observer);

    public abstract void unregister(ResultCallback7 observer);
}
