package app.core;

/**
 * An operation entry holding its target and two lifecycle states.
 */
public final class ResumableState {

    public int ownerId;

    public int generation;

    public int retryCount;

    public int flags;

    public int startMode;

    public ConfigSource2 lifecycleOwner;

    public boolean isDetached;

    public LifecycleState2 state;

    public LifecycleState2 pendingState;

    /**
     * Both constructors start with state and pendingState set to RESUMED. They differ only in
     * isDetached.
     */
    public ResumableState(int startMode, ConfigSource2 sourceId) {
        this.startMode = startMode;
        this.lifecycleOwner = sourceId;
        this.isDetached = false;
        LifecycleState2 state2 = LifecycleState2.RESUMED;
        this.pendingState = state2;
        this.state = state2;
    }

    // The third argument only selects this constructor.
    public ResumableState(int startMode, ConfigSource2 sourceId, int i) {
        this.startMode = startMode;
        this.lifecycleOwner = sourceId;
        this.isDetached = true;
        LifecycleState2 state2 = LifecycleState2.RESUMED;
        this.pendingState = state2;
        this.state = state2;
    }

    /**
     * Leaves every field at its Java default: zero, null or false.
     */
    public ResumableState() {
    }

}
