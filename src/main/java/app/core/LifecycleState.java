package app.core;

/**
 * Declaration order fixes each state's ordinal, so reordering changes any ordinal-based
 * comparison.
 */
public enum LifecycleState {
    PENDING,
    CREATING,
    CREATED,
    CLOSING,
    CLOSED;

    private static final EnumEntries $ENTRIES = CoreUtils.enumValues(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
