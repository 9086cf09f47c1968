/*
 * Immutable holder for a single boolean setting.
 */
package app.core;

public final class BooleanFlag {
    public final boolean enabled;

    public BooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
