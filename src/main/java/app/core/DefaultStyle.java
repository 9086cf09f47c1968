package app.core;

public final class DefaultStyle extends Style {
    /**
     * Shared instance; this class adds nothing to Style.
     */
    public static final DefaultStyle INSTANCE = new DefaultStyle();
}
