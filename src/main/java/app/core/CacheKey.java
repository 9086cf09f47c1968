/*
 * Key pairing an array size with an element class, compared by value so equal size-and-class pairs
 * find the same map entry; release hands the instance back to its pool for reuse.
 */
package app.core;

public final class CacheKey implements Releasable {
  public int size;
  public Class arrayClass;
  public final FactoryHolder pool;

  public CacheKey(FactoryHolder pool) {
    this.pool = pool;
  }

  @Override
  public final void release() {
    pool.offer(this);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof CacheKey) {
      CacheKey other = (CacheKey) o;
      return size == other.size && arrayClass == other.arrayClass;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = size;
    // A null class adds 0, so such a key hashes to its size alone.
    result = 31 * result + (arrayClass != null ? arrayClass.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "Key{" + "size=" + size + "array=" + arrayClass + '}';
  }
}
