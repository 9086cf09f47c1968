package app.core;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two nodes and a count; instances are taken from a shared pool when available.
 */
public final class PooledBuffer {
    public static final Pools.SimplePool POOL = new Pools.SimplePool(20);
    public int count;
    public RecyclerView.ItemAnimator.ItemHolderInfo first;
    public RecyclerView.ItemAnimator.ItemHolderInfo last;

    /**
     * Creates a new instance when the pool yields null, so the result is never null.
     */
    public static PooledBuffer obtain() {
        PooledBuffer pooledBuffer = (PooledBuffer) POOL.acquire();
        return pooledBuffer == null ? new PooledBuffer() : pooledBuffer;
    }
}
