/*
 * Least-recently-used cache with a size limit. Each value is stored with the size that sizeOf
 * gives it, currentSize is the sum of those sizes, and after each put the oldest-accessed entries
 * are removed until the total fits maxSize. Subclasses can change sizeOf and entryRemoved.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedCache {
    /**
     * Sum of the stored sizes of the non-null values in the map.
     */
    public long currentSize;
    public final LinkedHashMap map;
    public final long maxSize;

    public SizeLimitedCache(long j) {
        // Access order is true, so get and put move an entry to the tail and iteration starts at
        // the least recently used entry.
        LinkedHashMap linkedHashMap = new LinkedHashMap(100, 0.75f, true);
        this.map = linkedHashMap;
        this.maxSize = j;
    }

    /**
     * By default each value counts as 1, so maxSize is then a limit on the number of entries.
     */
    public int sizeOf(Object obj) {
        return 1;
    }

    public void entryRemoved(Object obj, Object obj2) {
    }

    public final synchronized Object get(Object obj) {
        TaggedValue taggedValue;
        taggedValue = (TaggedValue) this.map.get(obj);
        return taggedValue != null ? taggedValue.value : null;
    }

    public final synchronized Object put(Object obj, Object obj2) {
        int sizeOf = sizeOf(obj2);
        long j = sizeOf;
        Object obj3 = null;
        // A value whose size is at least maxSize is not stored. It is reported through
        // entryRemoved and null is returned, and any existing entry under that key stays.
        if (j >= this.maxSize) {
            entryRemoved(obj, obj2);
            return null;
        }
        if (obj2 != null) {
            this.currentSize += j;
        }
        LinkedHashMap linkedHashMap = this.map;
        TaggedValue taggedValue2 = (TaggedValue) linkedHashMap.put(obj, obj2 == null ? null : new TaggedValue(sizeOf, obj2));
        if (taggedValue2 != null) {
            this.currentSize -= taggedValue2.tag;
            // Equal replacements are not reported. A null new value never equals the old one, so
            // the old value is reported.
            if (!taggedValue2.value.equals(obj2)) {
                entryRemoved(obj, taggedValue2.value);
            }
        }
        // Example with maxSize 3 and size 1 each: after puts of a, b and c the total is 3, so
        // nothing is removed. Putting d raises it to 4, and a, the least recently used entry, is
        // evicted to bring it back to 3.
        trimToSize(this.maxSize);
        if (taggedValue2 != null) {
            obj3 = taggedValue2.value;
        }
        return obj3;
    }

    public final synchronized void trimToSize(long j) {
        while (this.currentSize > j) {
            Iterator it = this.map.entrySet().iterator();
            // The head of the access-ordered map is the least recently used entry, and each pass
            // removes one entry until the total is within the limit.
            Map.Entry entry = (Map.Entry) it.next();
            TaggedValue taggedValue = (TaggedValue) entry.getValue();
            this.currentSize -= taggedValue.tag;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, taggedValue.value);
        }
    }
}
