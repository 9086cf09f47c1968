/*
 * Size-limited cache that returns the CacheKeyHolder key of each removed entry to a shared pool
 * for reuse.
 */
package app.core;

import java.util.ArrayDeque;

public final class PoolRecycler extends SizeLimitedCache {

    @Override
    public final void entryRemoved(Object key, Object value) {
        CacheKeyHolder cacheKeyHolder = (CacheKeyHolder) key;
        cacheKeyHolder.getClass();
        ArrayDeque pool = CacheKeyHolder.pool;
        // ArrayDeque is not thread-safe, so offers are made under the pool's monitor.
        synchronized (pool) {
            pool.offer(cacheKeyHolder);
        }
    }

    public PoolRecycler(long maxSize) {
        super(maxSize);
    }
}
