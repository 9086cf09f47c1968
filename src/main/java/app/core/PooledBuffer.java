package app.core;

/**
 * Holds two nodes and a count; instances are taken from a shared pool when available.
 */
public final class PooledBuffer {
    public static final ObjectPool POOL = new ObjectPool(20);
    public int count;
    public Node first;
    public Node last;

    /**
     * Creates a new instance when the pool yields null, so the result is never null.
     */
    public static PooledBuffer obtain() {
        PooledBuffer pooledBuffer = (PooledBuffer) POOL.acquire();
        return pooledBuffer == null ? new PooledBuffer() : pooledBuffer;
    }
}
