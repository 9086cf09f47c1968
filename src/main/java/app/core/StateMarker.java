package app.core;

/**
 * Adds no members of its own to kotlinx's SharedFlow.
 */
public abstract interface StateMarker extends kotlinx.coroutines.flow.SharedFlow {
}
