/*
 * Mutable Set backed by a HashTable that stores only keys, with each Set operation forwarded to
 * the table. Bulk operations first call checkMutable and then defer to the superclass's element
 * loop. EMPTY_SET wraps the shared HashTable.EMPTY_TABLE.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class IdentitySet extends AbstractCountedSet implements Set, Serializable {
    public static final IdentitySet EMPTY_SET;
    private static final Sentinel EMPTY = new Sentinel(null);
    public final HashTable map;

    static {
        HashTable.Companion.getClass();
        EMPTY_SET = new IdentitySet(HashTable.EMPTY_TABLE);
    }

    @Override
    public final boolean add(Object element) {
        // add reports true only when insert returns a non-negative index.
        int index = this.map.insert(element);
        return index >= 0;
    }

    @Override
    public final boolean addAll(Collection elements) {
        elements.getClass();
        // checkMutable runs before the superclass loop, so it is called even when elements is
        // empty.
        this.map.checkMutable();
        return super.addAll(elements);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        HashTable map = this.map;
        map.getClass();
        return new TableIterator(map, 1);
    }

    @Override
    public final int elementCount() {
        // The count comes straight from the table's size field.
        return this.map.size;
    }

    @Override
    public final boolean remove(Object element) {
        HashTable map = this.map;
        // The mutability check comes before the lookup, so removing an absent element still goes
        // through it.
        map.checkMutable();
        int index = map.findKeyIndex(element);
        // A negative index means the element is not in the table; nothing is removed.
        if (index < 0) {
            return false;
        }
        map.removeKeyAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        this.map.checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        this.map.checkMutable();
        return super.retainAll(elements);
    }

    public IdentitySet(HashTable table) {
        super(0);
        table.getClass();
        this.map = table;
    }

    public IdentitySet(int capacity) {
        // The capacity is passed through to the new HashTable.
        this(new HashTable(capacity));
    }

    public IdentitySet() {
        this(new HashTable());
    }
}
