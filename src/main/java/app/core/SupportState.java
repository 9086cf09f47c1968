/*
 * Immutable wrapper for an int support state, equal by state alone. It prints as SUPPORTED for 1,
 * UNSUPPORTED for 2 and UNKNOWN for any other value.
 */
package app.core;

public final class SupportState {

    private static final int SUPPORTED = 1;
    private static final int UNSUPPORTED = 2;

    public final int state;

    public SupportState(int i) {
        this.state = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SupportState) && state == ((SupportState) obj).state;
    }

    @Override
    public final int hashCode() {
        // The hash uses only state, so it agrees with equals.
        return Integer.hashCode(state);
    }

    @Override
    public final String toString() {
        int state = this.state;
        return state == SUPPORTED ? "SUPPORTED" : (state == UNSUPPORTED ? "UNSUPPORTED" : "UNKNOWN");
    }
}
