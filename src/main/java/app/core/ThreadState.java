package app.core;

public enum ThreadState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    /**
     * Built once at class load, so every call returns the same instance.
     */
    private static final EnumEntries $ENTRIES = CoreUtils.enumValues(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
