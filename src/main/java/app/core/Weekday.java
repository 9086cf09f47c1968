package app.core;

public enum Weekday {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;

    /**
     * Built once from values(), so getEntries() always returns this same object in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesUtils.enumValues(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
