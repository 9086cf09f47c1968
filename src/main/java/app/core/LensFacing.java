package app.core;

public enum LensFacing {
    FRONT,
    REAR;

    /**
     * values() returns a fresh array each call, so entries are built once and reused.
     */
    private static final EnumEntries entries = CoreUtils.enumValues(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
