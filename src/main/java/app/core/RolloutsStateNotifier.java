/*
 * A Runnable that delivers one captured RolloutsState to one subscriber through
 * onRolloutsStateChanged when run.
 */
package app.core;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable {
    /**
     * Any int is accepted, including negatives, and no value is rejected.
     */
    public final int kind;
    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    /**
     * The subscriber and state are fixed at construction, so run() hands over that same state
     * object no matter when or on which thread it executes.
     */
    public RolloutsStateNotifier(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int i) {
        this.kind = i;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }

    @Override
    public final void run() {
        RolloutsStateSubscriber rolloutsStateSubscriber = this.subscriber;
        RolloutsState rolloutsState = this.state;
        // Every kind notifies the subscriber the same way.
        switch (this.kind) {
            case 0:
                rolloutsStateSubscriber.onRolloutsStateChanged(rolloutsState);
                return;
            default:
                rolloutsStateSubscriber.onRolloutsStateChanged(rolloutsState);
                return;
        }
    }
}
