package app.core;

/** Set of three boolean flags. */
public final class FlagSet {
    /**
     * All three flags start false.
     */
    public boolean isActive;
    public boolean isEnabled;
    public boolean isVisible;
}
