package app.core;

/**
 * Declaration order fixes ordinals and the order getEntries returns.
 */
public enum DbOpenEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN;

    private static final EnumEntries $ENTRIES = CoreUtils.enumValues(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
