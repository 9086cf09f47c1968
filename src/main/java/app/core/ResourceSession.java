/*
 * Interface that extends Transformer2 and declares no members of its own.
 */
package app.core;

public interface ResourceSession extends Transformer2 {
}
