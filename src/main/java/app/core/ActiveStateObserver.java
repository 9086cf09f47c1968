/*
 * Wraps one observer callback and tracks whether it is active, sharing an active count with the
 * other wrappers in its ObserverCounter group. setActive moves that count by one and calls the
 * group's onActive or onInactive when the count crosses zero. It then asks the group to dispatch
 * to this wrapper if the wrapper is still active. Subclasses decide activeness through
 * shouldBeActive and may override onDetach and isBoundTo.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

public abstract class ActiveStateObserver {

    public final ResultCallback7 observer;
    public final ObserverCounter group;
    public boolean active;
    public int version;

    public ActiveStateObserver(ObserverCounter group, ResultCallback7 observer) {
        this.group = group;
        this.version = -1;
        this.observer = observer;
    }

    public void onDetach() {
    }

    public boolean isBoundTo(LifecycleOwner value) {
        return false;
    }

    public abstract boolean shouldBeActive();

    public final void setActive(boolean newActive) {
        int i;
        // Repeating the current state does nothing, so the group count moves at most once per real
        // change.
        if (newActive == this.active) {
            return;
        }
        this.active = newActive;
        if (newActive) {
            i = 1;
        } else {
            i = -1;
        }
        ObserverCounter group = this.group;
        int previousCount = group.activeCount;
        group.activeCount = i + previousCount;
        // Only the outermost call runs the loop. A nested setActive from inside onActive or
        // onInactive just moves activeCount, and the outer loop sees the new value on its next
        // pass.
        if (!group.changingActiveState) {
            group.changingActiveState = true;
            // Keep notifying until the active count stops changing during the callbacks.
            while (true) {
                try {

                    int counter = group.activeCount;
                    if (previousCount == counter) {
                        break;
                    } else {
                        boolean becomesInactive;
                        // Example: previousCount 1 and counter 0 sets becomesInactive, while
                        // previousCount 0 and counter 2 sets becomesActive. Going from 1 to 2
                        // fires neither.
                        if (previousCount > 0 && counter == 0) {
                            becomesInactive = true;
                        } else {
                            becomesInactive = false;
                        }

                        boolean becomesActive;
                        if (previousCount == 0 && counter > 0) {
                            becomesActive = true;
                        } else {
                            becomesActive = false;
                        }

                        if (becomesActive) {
                            group.onActive();
                        } else if (becomesInactive) {
                            group.onInactive();
                        }
                        previousCount = counter;
                    }

                } catch (Throwable t) {
                    // The flag is cleared before rethrowing so that later calls can run the loop
                    // again.
                    group.changingActiveState = false;
                    throw t;
                }
            }
            group.changingActiveState = false;
        }
        // Reads the field rather than newActive, because a callback during the loop may have
        // changed this wrapper's state again.
        if (this.active) {
            group.dispatchingValue(this);
        }
    }
}
