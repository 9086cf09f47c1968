/*
 * Empty interface declaring no methods; implementing it only adds a type.
 */
package app.core;

public interface MarkerType {}
