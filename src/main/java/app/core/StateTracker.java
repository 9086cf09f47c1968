package app.core;

public final class StateTracker {
    public ResultListener machine;
    public LifecycleState2 currentState;

    public final void moveTo(LifecycleOwner source, LifecycleEvent event) {
        LifecycleState2 next = event.getTargetState();
        LifecycleState2 currentState = this.currentState;
        // While the observer runs, currentState is the lower of the old and target states.
        // Afterwards it becomes the target, even when the target is null.
        if (next != null && next.compareTo(currentState) < 0) {
            currentState = next;
        }
        this.currentState = currentState;
        this.machine.onResult(source, event);
        this.currentState = next;
    }
}
