/*
 * Marker interface that adds no members to ValueSupplier3.
 */
package app.core;

public interface ScopedMarker extends ValueSupplier3 {}
