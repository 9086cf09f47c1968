package app.core;

/**
 * Stateless value type: every StrictModeFlags equals every other, all share the hash of false, and
 * toString is fixed.
 */
public final class StrictModeFlags {

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof StrictModeFlags;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Flags(strictModeEnabled=false)";
    }
}
