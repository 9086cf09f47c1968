/*
 * An ordered map from observer callbacks to their ActiveStateObserver wrappers, kept as a doubly
 * linked list of MapNode entries from head to tail. putObserver only appends keys that are not
 * already present. Each iterator starts with head as next and tail as last, and is recorded in a
 * WeakHashMap; this includes the iterators that toString, equals and hashCode create.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class WeakListenerMap implements Iterable<Map.Entry> {
    /**
     * Iterators are held as weak keys, so one drops out once nothing else refers to it; the value
     * stored here is always false.
     */
    public final WeakHashMap<LinkedNodeIterator, Boolean> mIterators = new WeakHashMap<>();
    public MapNode head;
    public MapNode tail;
    public int size = 0;

    public final Iterator<Map.Entry> iterator() {
        LinkedNodeIterator iterator = new LinkedNodeIterator();
        iterator.last = this.tail;
        iterator.next = this.head;
        this.mIterators.put(iterator, false);
        return iterator;
    }

    public final Object putObserver(ResultCallback7 observer, ActiveStateObserver wrapper) {
        MapNode entry = this.head;
        // A linear search by equals, so each insert costs time proportional to size.
        while (entry != null && !entry.key.equals(observer)) {
            entry = entry.next;
        }
        // An existing key keeps its original wrapper, which is returned, and the given wrapper is
        // not stored.
        if (entry != null) {
            return entry.value;
        }
        MapNode newEntry = new MapNode(observer, wrapper);
        this.size++;
        MapNode mValue = this.tail;
        // In an empty list the new node becomes both head and tail; otherwise it is linked after
        // the old tail.
        if (mValue == null) {
            this.head = newEntry;
            this.tail = newEntry;
        } else {
            mValue.next = newEntry;
            newEntry.prev = mValue;
            this.tail = newEntry;
        }
        // null tells the caller that the observer was newly added.
        return null;
    }

    /**
     * Produces the entries joined by a comma and a space inside brackets, such as [a, b]; an empty
     * map gives [].
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            builder.append(((Map.Entry) it.next()).toString());
            if (it.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WeakListenerMap)) {
            return false;
        }
        WeakListenerMap other = (WeakListenerMap) obj;
        // Equal only with the same size and pairwise equal entries in iteration order.
        if (this.size == other.size) {
            Iterator it = iterator();
            Iterator it2 = other.iterator();
            while (it.hasNext() && it2.hasNext()) {
                Object next = it.next();
                Object next2 = it2.next();
                if (next == null && next2 != null) {
                    return false;
                }
                if (next != null && !next.equals(next2)) {
                    return false;
                }
            }
            if (it.hasNext() || it2.hasNext()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            // Summing entry hashes ignores order, so equal maps always hash alike.
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }
}
