/*
 * Exposes a backing map's entries as a Set, with the kind field choosing the behaviour. For kind
 * 1, add, contains, remove and clear go straight to an ObjectMap; other kinds use the AbstractSet
 * defaults, which work through iterator. iterator and size split on kind 0 versus any other value:
 * kind 0 reads an ArrayMapBase, and every other kind reads an ObjectMap. The set stores no entries
 * of its own.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class BackedEntrySet extends AbstractSet {
    /**
     * Value 0 requires an ArrayMapBase. Any other value is cast to ObjectMap, and a mismatched map
     * throws ClassCastException.
     */
    public final int kind;
    public final Map map;

    public BackedEntrySet(Map map, int i) {
        super();
        this.kind = i;
        this.map = map;
    }

    /**
     * For kind 1, an entry whose key already maps to an equal value returns false. Otherwise the
     * pair goes to insert and true is returned, and the key must be Comparable or the cast throws.
     */
    @Override // java.util.Collection, java.util.Set
    public boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    return false;
                }
                ((ObjectMap) this.map).insert((Comparable) entry.getKey(), entry.getValue());
                return true;
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection
    public void clear() {
        switch (this.kind) {
            case 1:
                ((ObjectMap) this.map).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((ObjectMap) this.map).get(entry.getKey());
                Object value = entry.getValue();
                // Null-safe equality: two nulls match, so an entry with a null value counts as
                // contained whenever get returns null for its key.
                return obj2 == value || (obj2 != null && obj2.equals(value));
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public Iterator iterator() {
        int i = this.kind;
        Map map = this.map;
        switch (i) {
            case 0:
                return new ArrayMapIterator((ArrayMapBase) map);
            default:
                return new MapEntryIterator((ObjectMap) map);
        }
    }

    @Override // java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // The key is removed only after contains confirms the value matches too, so an
                // entry with the right key but a different value returns false and leaves the map
                // unchanged.
                if (!contains(entry)) {
                    return false;
                }
                ((ObjectMap) this.map).remove(entry.getKey());
                return true;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((ArrayMapBase) this.map).size;
            default:
                return ((ObjectMap) this.map).size();
        }
    }
}
