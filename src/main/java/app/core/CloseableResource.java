/*
 * Abstract base joining SizedResource with AutoCloseable, adding no members itself.
 */
package app.core;

public abstract class CloseableResource implements SizedResource, AutoCloseable {
}
