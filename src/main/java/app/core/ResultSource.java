/*
 * Adds no members to Transformer2; it only gives that contract its own type name.
 */
package app.core;

public interface ResultSource extends Transformer2 {
}
