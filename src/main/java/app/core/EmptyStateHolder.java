/*
 * Holds a single shared StateMarker, built with argument 0, as the constant EMPTY.
 */
package app.core;

public final class EmptyStateHolder {
    public static final StateMarker EMPTY = new StateMarker(0);
}
