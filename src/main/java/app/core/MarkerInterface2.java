/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package app.core;

public interface MarkerInterface2 {}
