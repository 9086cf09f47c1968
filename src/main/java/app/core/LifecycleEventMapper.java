/*
 * Maps a Lifecycle.State to a lifecycle event in three ways: the event that moves up out of it,
 * the event that moves down out of it, or the event that arrives at it. Each returns null where no
 * such event exists, and a null state throws NullPointerException in the switch.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventMapper {

    /**
     * Example: CREATED gives ON_START, while RESUMED and DESTROYED give null because no upward
     * event starts from them.
     */
    public static Lifecycle.Event eventEnteringFrom(Lifecycle.State state) {
        switch (state) {
            case INITIALIZED:
                return Lifecycle.Event.ON_CREATE;
            case CREATED:
                return Lifecycle.Event.ON_START;
            case STARTED:
                return Lifecycle.Event.ON_RESUME;
            default:
                return null;
        }
    }

    /**
     * Example: RESUMED gives ON_PAUSE, while INITIALIZED and DESTROYED give null.
     */
    public static Lifecycle.Event eventLeavingState(Lifecycle.State state) {
        switch (state) {
            case CREATED:
                return Lifecycle.Event.ON_DESTROY;
            case STARTED:
                return Lifecycle.Event.ON_STOP;
            case RESUMED:
                return Lifecycle.Event.ON_PAUSE;
            default:
                return null;
        }
    }

    /**
     * Example: STARTED gives ON_START, the event that arrives there from below.
     */
    public static Lifecycle.Event eventReachingState(Lifecycle.State state) {
        switch (state) {
            case CREATED:
                return Lifecycle.Event.ON_CREATE;
            case STARTED:
                return Lifecycle.Event.ON_START;
            case RESUMED:
                return Lifecycle.Event.ON_RESUME;
            default:
                return null;
        }
    }
}
