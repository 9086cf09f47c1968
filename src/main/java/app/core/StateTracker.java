/*
 * Passes a lifecycle event to an observer. During the callback it exposes the lower of the current
 * and target states, then stores the target.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StateTracker {
    public LifecycleEventObserver machine;
    public Lifecycle.State currentState;

    public final void moveTo(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.State next = event.getTargetState();
        Lifecycle.State currentState = this.currentState;
        // From RESUMED with ON_PAUSE (target STARTED), the observer sees STARTED; from CREATED
        // with ON_START, it still sees CREATED, and then STARTED is stored.
        if (next != null && next.compareTo(currentState) < 0) {
            currentState = next;
        }
        this.currentState = currentState;
        this.machine.onStateChanged(source, event);
        this.currentState = next;
    }
}
