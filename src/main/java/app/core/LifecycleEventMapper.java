package app.core;

public final class LifecycleEventMapper {

    /**
     * Event that moves up out of state; null for RESUMED and any unlisted state.
     */
    public static LifecycleEvent eventEnteringFrom(LifecycleState2 state) {
        switch (state) {
            case INITIALIZED:
                return LifecycleEvent.ON_CREATE;
            case CREATED:
                return LifecycleEvent.ON_START;
            case STARTED:
                return LifecycleEvent.ON_RESUME;
            default:
                return null;
        }
    }

    /**
     * Event that moves down out of state; null for INITIALIZED and any unlisted state.
     */
    public static LifecycleEvent eventLeavingState(LifecycleState2 state) {
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_DESTROY;
            case STARTED:
                return LifecycleEvent.ON_STOP;
            case RESUMED:
                return LifecycleEvent.ON_PAUSE;
            default:
                return null;
        }
    }

    /**
     * Event that arrives at state, one step behind eventEnteringFrom: CREATED gives ON_CREATE here
     * but ON_START there.
     */
    public static LifecycleEvent eventReachingState(LifecycleState2 state) {
        switch (state) {
            case CREATED:
                return LifecycleEvent.ON_CREATE;
            case STARTED:
                return LifecycleEvent.ON_START;
            case RESUMED:
                return LifecycleEvent.ON_RESUME;
            default:
                return null;
        }
    }
}
