/*
 * Pools byte[] and int[] arrays by type and length under a byte budget. put stores an array that
 * counts at most half the budget, raises that length's count in a per-type sorted map, adds its
 * bytes to currentSize and trims back under sizeLimit. get picks a length from that map, and
 * findArray takes a matching array from keyPool or allocates a new one. get and put lock the cache
 * itself; findArray and the helpers take no lock, so callers from outside lock the cache first.
 */
package app.core;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class ArrayPoolCache {
    /**
     * Recycles CacheKey objects: its queue is polled first, and createHandler makes a new key when
     * the queue is empty.
     */
    public final ZeroManager arrayAdapter;
    /**
     * Bytes counted for pooled arrays, each array counting its length times its element size; put
     * adds to it, and findArray and trimToSize take away.
     */
    public int currentSize;
    public final CounterSet keyPool;
    public final HashMap poolsByType;
    /**
     * For each array class, a TreeMap from array length to the number of pooled arrays of that
     * length.
     */
    public final HashMap sortedMapsByType;
    public final int sizeLimit;

    public ArrayPoolCache(int sizeLimit) {
        CounterSet counterSet = new CounterSet(11);
        this.keyPool = counterSet;
        this.arrayAdapter = new ZeroManager(0);
        this.sortedMapsByType = new HashMap();
        this.poolsByType = new HashMap();
        this.currentSize = 0;
        this.sizeLimit = sizeLimit;
    }

    /**
     * Drops the entry when its count reaches zero, so ceilingKey in get never lands on a length
     * with no arrays; a missing entry raises NullPointerException.
     */
    public final void decrementSize(int size, Class arrayClass) {
        Map sizes = getSizeMap(arrayClass);
        Integer current = (Integer) sizes.get(size);
        if (current == null) {
            throw new NullPointerException("Tried to decrement empty size, size: " + size + ", this: " + this);
        }
        if (current.intValue() == 1) {
            sizes.remove(size);
        } else {
            sizes.put(size, Integer.valueOf(current.intValue() - 1));
        }
    }

    public final NavigableMap getSizeMap(Class arrayClass) {
        NavigableMap sizes = (NavigableMap) this.sortedMapsByType.get(arrayClass);
        if (sizes == null) {
            sizes = new TreeMap();
            this.sortedMapsByType.put(arrayClass, sizes);
        }
        return sizes;
    }

    /**
     * Evicts from keyPool's tail, subtracting each array's bytes and length count, until
     * currentSize is at most size.
     */
    public final void trimToSize(int size) {
        while (this.currentSize > size) {
            Object removed = this.keyPool.removeLast();
            EmptyResults.requireNonNull(removed);
            ArrayLengthAccessor pool = getPool(removed.getClass());
            this.currentSize -= pool.lengthOf(removed) * pool.elementSize();
            decrementSize(pool.lengthOf(removed), removed.getClass());
            String tag;
            switch (pool.kind) {
                case 0:
                    tag = "ByteArrayPool";
                    break;
                default:
                    tag = "IntegerArrayPool";
                    break;
            }
            if (Log.isLoggable(tag, 2)) {
                pool.lengthOf(removed);
            }
        }
    }

    /**
     * Creates and caches one accessor per class: kind 1 for int[] and kind 0 for byte[]. Any other
     * class goes to Preconditions2.requireArgument with a message, and the method returns null.
     */
    public final ArrayLengthAccessor getPool(Class arrayClass) {
        HashMap hashMap = this.poolsByType;
        ArrayLengthAccessor pool = (ArrayLengthAccessor) hashMap.get(arrayClass);
        if (pool == null) {
            if (arrayClass.equals(int[].class)) {
                pool = new ArrayLengthAccessor(1);
            } else {
                if (!arrayClass.equals(byte[].class)) {
                    Preconditions2.requireArgument("No array pool found for: ".concat(arrayClass.getSimpleName()));
                    return null;
                }
                pool = new ArrayLengthAccessor(0);
            }
            hashMap.put(arrayClass, pool);
        }
        return pool;
    }

    /**
     * Example with sizeLimit 4096 and currentSize 3000: 4096/3000 is 1, so a request for 100 skips
     * a pooled 1000 (1000 > 800) and looks up 100, while a request for 200 takes the 1000 (1000 <=
     * 1600).
     */
    public final Object get(int size, Class arrayClass) {
        synchronized (this) {
            Integer key = (Integer) getSizeMap(arrayClass).ceilingKey(size);
            // Reuse a larger array when the pool is at most half full or the array is not much bigger
            boolean useCeiling = false;
            if (key != null) {
                int current = this.currentSize;
                // current == 0 is checked first so the division never divides by zero.
                useCeiling = current == 0 || this.sizeLimit / current >= 2 || key <= size * 8;
            }
            ZeroManager manager = this.arrayAdapter;
            CacheKey key1;
            if (useCeiling) {
                int intValue = key;
                Releasable releasable = (Releasable) ((ArrayDeque) manager.queue).poll();
                if (releasable == null) {
                    releasable = (Releasable) manager.createHandler();
                }
                key1 = (CacheKey) releasable;
                key1.size = intValue;
                key1.arrayType = arrayClass;
            } else {
                Releasable releasable = (Releasable) ((ArrayDeque) manager.queue).poll();
                if (releasable == null) {
                    releasable = (Releasable) manager.createHandler();
                }
                key1 = (CacheKey) releasable;
                key1.size = size;
                key1.arrayType = arrayClass;
            }
            return this.findArray(key1, arrayClass);
        }
    }

    /**
     * On a hit, removes the array's bytes and its length count. On a miss, allocates key.size
     * elements, byte[] for kind 0 and int[] otherwise, and that new array is not counted in
     * currentSize.
     */
    public final Object findArray(CacheKey key, Class arrayClass) {
        ArrayLengthAccessor adapter = this.getPool(arrayClass);
        Object entry = this.keyPool.get(key);
        if (entry != null) {
            this.currentSize -= adapter.lengthOf(entry) * adapter.elementSize();
            this.decrementSize(adapter.lengthOf(entry), arrayClass);
        }
        if (entry == null) {
            Object newArray;
            switch (adapter.kind) {
                case 0:
                    newArray = new byte[key.size];
                    break;
                default:
                    newArray = new int[key.size];
                    break;
            }
            entry = newArray;
        }
        return entry;
    }

    public final void put(Object obj) {
        synchronized (this) {
            Class arrayClass = obj.getClass();
            ArrayLengthAccessor adapter = this.getPool(arrayClass);
            int arrayLength = adapter.lengthOf(obj);
            int byteSize = arrayLength * adapter.elementSize();
            // Arrays counting more than half the limit are dropped: with a limit of 4096, an array
            // counting 3000 is discarded and one counting 2000 is kept.
            if (byteSize <= (this.sizeLimit / 2)) {
                ZeroManager manager = this.arrayAdapter;
                Releasable releasable = (Releasable) ((ArrayDeque) manager.queue).poll();
                if (releasable == null) {
                    releasable = (Releasable) manager.createHandler();
                }
                CacheKey key = (CacheKey) releasable;
                key.size = arrayLength;
                key.arrayType = arrayClass;

                this.keyPool.put(key, obj);
                Map results = getSizeMap(arrayClass);
                Integer current = (Integer) results.get(key.size);
                if (current == null) {
                    results.put(key.size, 1);
                } else {
                    results.put(key.size, current.intValue() + 1);
                }
                this.currentSize += byteSize;
                this.trimToSize(this.sizeLimit);
            }
        }
    }
}
