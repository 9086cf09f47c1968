package app.core;

public enum LogDetail {
    NONE,
    BASIC,
    HEADERS,
    BODY;

    /**
     * Built once from values(), so getEntries() returns the same list every call.
     */
    private static final EnumEntryList entries = EnumEntriesUtils.enumEntries(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
