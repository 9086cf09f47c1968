package app.core;

/**
 * Adds no members of its own to CollectorFlow.
 */
public abstract interface StateMarker extends CollectorFlow {
}
