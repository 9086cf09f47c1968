/*
 * Live view of an ArrayMap's values as a Collection. Lookups, removals and clear act directly on
 * the wrapped map, so changes made here show in the map and changes to the map show here. add and
 * addAll always throw UnsupportedOperationException. Iteration is handed to an ElementIterator
 * built with selector 1.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class ArrayMapCollection implements Collection {

    public final ArrayMap map;

    public ArrayMapCollection(ArrayMap arrayMapBase) {
        this.map = arrayMapBase;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // A negative index from the value search means the value is absent.
        return this.map.__restricted$indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object next : collection) {
            if (!contains(next)) {
                return false;
            }
        }
        // An empty argument collection gives true.
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ElementIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only one entry holding the value is removed, even when several keys map to equal values.
        int index = this.map.__restricted$indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        this.map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        SimpleArrayMap map = this.map;
        int size = map.size();
        boolean modified = false;
        for (int elementIndex = 0; elementIndex < size; elementIndex++) {
            if (collection.contains(map.valueAt(elementIndex))) {
                map.removeAt(elementIndex);
                // Removing shifts later entries down one slot, so the index steps back and size
                // shrinks to re-check the slot that now holds the next entry. For example,
                // removing index 2 of 5 puts the old index 3 at index 2 and leaves size 4.
                elementIndex--;
                size--;
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        SimpleArrayMap map = this.map;
        int size = map.size();
        boolean modified = false;
        for (int index = 0; index < size; index++) {
            if (!collection.contains(map.valueAt(index))) {
                map.removeAt(index);
                // Same step-back as removeAll, here for values the argument collection lacks.
                index--;
                size--;
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        SimpleArrayMap map = this.map;
        int size = map.size();
        Object[] result = array;
        // A too-small array is replaced by a new one of the same component type, sized exactly to
        // the map.
        if (array.length < size) {
            result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            result[i] = map.valueAt(i);
        }
        // When the array has spare room, the slot just after the last value is set to null, as
        // Collection.toArray requires. For example, 3 values copied into a length-5 array leave
        // index 3 null.
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    @Override
    public final Object[] toArray() {
        SimpleArrayMap map = this.map;
        int size = map.size();
        Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = map.valueAt(i);
        }
        return result;
    }
}
