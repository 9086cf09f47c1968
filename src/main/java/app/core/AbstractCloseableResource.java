/*
 * Abstract base that pairs Transformer2 with AutoCloseable and leaves close to subclasses.
 */
package app.core;

public abstract class AbstractCloseableResource implements Transformer2, AutoCloseable {
    @Override // java.lang.AutoCloseable
    public abstract void close();
}
