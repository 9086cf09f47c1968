/*
 * Marks a transformer that must also be closed, so it can be used in try-with-resources.
 */
package app.core;

public interface ManagedResource extends Transformer2, AutoCloseable {
}
