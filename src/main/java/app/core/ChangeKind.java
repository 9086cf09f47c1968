package app.core;

public enum ChangeKind {
    NONE,
    ADDING,
    REMOVING;

    /**
     * Entries are built once from values() and cached.
     */
    private static final EnumEntries ENTRIES = EnumEntriesUtils.enumValues(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
