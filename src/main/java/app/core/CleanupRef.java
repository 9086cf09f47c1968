/*
 * Weak reference to a cache entry, registered with a queue so that the entry is enqueued once it
 * becomes weakly reachable. It copies the entry's key and autoCancel flag, so both remain readable
 * after the referent is cleared.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CleanupRef extends WeakReference {
    public Resource listener;
    public final boolean autoCancel;
    public final DigestSource key;

    public CleanupRef(DigestSource key, CacheEntry cacheEntry, ReferenceQueue queue) {
        super(cacheEntry, queue);
        this.key = com.bumptech.glide.util.Preconditions.checkNotNull(key, "Argument must not be null");
        this.autoCancel = cacheEntry.autoCancel;
        this.listener = null;
    }
}
