/*
 * Marker interface with no members of its own beyond extending Cloneable.
 */
package app.core;

public interface Duplicable extends Cloneable {}
