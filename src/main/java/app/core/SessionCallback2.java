/*
 * Size-limited cache of Glide resources that weighs each entry by its resource size and, when an
 * entry is removed, offers the old resource to the owner's output if an owner is set.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

public final class SessionCallback2 extends SizeLimitedCache {
  public Sink owner;
  
  @Override public final int sizeOf(final Object entry) {
    Resource value = (Resource) entry;
    // A null value counts as size 1, so it still uses capacity.
    return value == null ? 1 : value.size();
  }
  
  @Override public final void entryRemoved(final Object key, final Object value) {
    DigestSource source = (DigestSource) key;
    Resource oldValue = (Resource) value;
    if (owner != null && oldValue != null) {
      owner.output.offer(oldValue, true);
    }
  }
  
  public SessionCallback2(long maxSize) {
    super(maxSize);
  }
}
