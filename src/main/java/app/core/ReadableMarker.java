package app.core;

/**
 * Marker interface with no methods. Implementing it is the whole contract.
 */
public interface ReadableMarker {
}
