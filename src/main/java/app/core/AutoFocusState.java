/*
 * Enumerates five autofocus states: UNKNOWN, INACTIVE, METERING, CONVERGED and LOCKED.
 */
package app.core;

public enum AutoFocusState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED,
}
