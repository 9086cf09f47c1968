/*
 * A plain mutable record. The two positioned constructors fill startMode and the fragment and
 * start both lifecycle states at RESUMED. They differ only in isDetached: false for the
 * two-argument form, true for the three-argument form. The no-argument constructor leaves every
 * field at its default, so the states are null and the ints are 0.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

/**
 * An operation entry holding its target and two lifecycle states.
 */
public final class ResumableState {

    public int ownerId;

    public int generation;

    public int retryCount;

    public int flags;

    public int startMode;

    public Fragment lifecycleOwner;

    public boolean isDetached;

    public Lifecycle.State state;

    public Lifecycle.State pendingState;

    public ResumableState(int startMode, Fragment sourceId) {
        this.startMode = startMode;
        this.lifecycleOwner = sourceId;
        this.isDetached = false;
        Lifecycle.State state2 = Lifecycle.State.RESUMED;
        this.pendingState = state2;
        this.state = state2;
    }

    // The third argument only selects this constructor.
    public ResumableState(int startMode, Fragment sourceId, int i) {
        this.startMode = startMode;
        this.lifecycleOwner = sourceId;
        this.isDetached = true;
        Lifecycle.State state2 = Lifecycle.State.RESUMED;
        this.pendingState = state2;
        this.state = state2;
    }

    public ResumableState() {
    }

}
