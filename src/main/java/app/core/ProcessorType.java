package app.core;

public enum ProcessorType {
    CPU,
    GPU;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntryList ENTRIES = EnumEntriesUtils.enumValues(values());

    public static EnumEntryList getEntries() {
        return ENTRIES;
    }
}
