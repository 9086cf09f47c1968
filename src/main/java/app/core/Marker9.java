/*
 * Empty marker interface that gives implementers no methods to supply.
 */
package app.core;

public interface Marker9 {
}
