package app.core;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public static final EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
