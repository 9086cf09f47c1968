/*
 * Joins the InputProcessor and Transformer2 contracts without adding members.
 */
package app.core;

public interface Capability extends InputProcessor, Transformer2 {
}
