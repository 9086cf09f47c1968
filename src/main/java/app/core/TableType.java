package app.core;

public enum TableType {
    FEATURE_COMBINATION_TABLE,
    CAPTURE_SESSION_TABLES;

    /**
     * Built once from values(), so getEntries always returns this same shared instance.
     */
    private static final EnumEntries ENTRIES = EnumEntriesUtils.enumValues(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
