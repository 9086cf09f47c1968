/*
 * Array-backed random-access list that keeps its own size and a mutable flag. Every mutating
 * method calls ensureMutable first, so a list built with mutable false, such as EMPTY, rejects all
 * changes. Reads check the index against size, not against the array's length, so slots past size
 * are never visible. add(Object) grows the array by about half, add(int, Object) grows it through
 * StringUtils.growCapacity, and copyOf makes a mutable copy with a chosen capacity. Each
 * structural change bumps modCount so that AbstractList iterators can detect it.
 */
package app.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class MutableObjectList extends AbstractList implements RandomAccess, RandomAccessList {
    /**
     * A single shared empty instance. Any attempt to change it goes to Errors.throwUnsupported.
     */
    public static final MutableObjectList EMPTY;
    public boolean mutable;
    /**
     * data.length is the capacity. Only indices below size hold list elements.
     */
    public Object[] data;
    public int size;

    static {
        EMPTY = new MutableObjectList(new Object[0], 0, false);
    }

    /**
     * The array is stored as given, without copying, so the caller and the list share it.
     */
    public MutableObjectList(final Object[] data, final int size, final boolean mutable) {
        this.mutable = mutable;
        this.data = data;
        this.size = size;
    }

    public final void ensureMutable() {
        if (this.mutable) {
            return;
        }
        Errors.throwUnsupported();
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(final int n, final Object o) {
        this.ensureMutable();
        // An index equal to size is allowed and appends to the end.
        if ((n >= 0 && n <= this.size)) {
            final int size = this.size;
            final Object[] data = this.data;
            final int length = data.length;
            // When there is spare room, the tail shifts right in place. For example, with size 3,
            // capacity 5 and an insert at index 1, elements 1 and 2 move to slots 2 and 3.
            if (size < length) {
                System.arraycopy(data, n, data, n + 1, size - n);
            }
            else {
                // When the array is full, the head and the tail are copied into a larger array
                // around a one-slot gap, so the insert needs no second shift.
                final Object[] data2 = new Object[StringUtils.growCapacity(size, 3, 2, 1)];
                System.arraycopy(data, 0, data2, 0, n);
                System.arraycopy(this.data, n, data2, n + 1, this.size - n);
                this.data = data2;
            }
            this.data[n] = o;
            ++this.size;
            ++this.modCount;
            return;
        }
        final StringBuilder sb = StringBuilders.of("Index:", n, ", Size:");
        Errors.throwIndexOutOfBounds(this.size, sb);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(final Collection collection) {
        this.ensureMutable();
        // AbstractCollection.addAll calls add(Object) once per element, so growth and modCount
        // follow that method.
        return super.addAll(collection);
    }

    @Override // java.util.AbstractCollection
    public final void clear() {
        this.ensureMutable();
        // AbstractList.clear removes elements through the list iterator, which ends up in
        // remove(int), so each removal shifts the remaining elements.
        super.clear();
    }

    /**
     * i is the new capacity and must be at least size, or Checks.throwIllegalArgument is called.
     * The copy is mutable even when this list is not. For example, size 4 with copyOf(10) gives a
     * length-10 array holding the same 4 elements.
     */
    public final MutableObjectList copyOf(final int i) {
        if (i >= this.size) {
            return new MutableObjectList(Arrays.copyOf(this.data, i), this.size, true);
        }
        Checks.throwIllegalArgument();
        return null;
    }

    @Override // java.util.AbstractList, java.util.List
    public final boolean equals(final Object o) {
        boolean b;
        if (o == this) {
            b = true;
        }
        else {
            if (!(o instanceof List)) {
                return false;
            }
            // Lists without RandomAccess are compared by AbstractList.equals through iterators,
            // avoiding indexed gets on them.
            if (!(o instanceof RandomAccess)) {
                return super.equals(o);
            }
            final List list = (List)o;
            final int size = this.size();
            if (size != list.size()) {
                return false;
            }
            int n2 = 0;
            while (true) {
                b = true;
                if (n2 >= size) {
                    break;
                }
                // Objects.equals treats two nulls at the same index as equal.
                if (!Objects.equals(this.get(n2), list.get(n2))) {
                    return false;
                }
                ++n2;
            }
        }
        return b;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(final int n) {
        this.checkIndex(n);
        return this.data[n];
    }

    @Override // java.util.AbstractList, java.util.List
    public final int hashCode() {
        final int size = this.size();
        int n = 1;
        for (int i = 0; i < size; ++i) {
            // Uses the List.hashCode formula, so this list hashes the same as any other List
            // holding equal elements in the same order.
            n = n * 31 + Objects.hashCode(this.get(i));
        }
        return n;
    }

    public final void checkIndex(final int n) {
        if (n >= 0 && n < this.size) {
            return;
        }
        final StringBuilder sb = StringBuilders.of("Index:", n, ", Size:");
        Errors.throwIndexOutOfBounds(this.size, sb);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(final int n) {
        this.ensureMutable();
        this.checkIndex(n);
        final Object[] data = this.data;
        final Object o = data[n];
        final int size = this.size;
        // Removing the last element needs no shift, so only the size drops.
        if (n < size - 1) {
            System.arraycopy(data, n + 1, data, n, size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return o;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean remove(final Object o) {
        this.ensureMutable();
        final int index = this.indexOf(o);
        if (index == -1) {
            return false;
        }
        this.remove(index);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean removeAll(final Collection collection) {
        this.ensureMutable();
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean retainAll(final Collection collection) {
        this.ensureMutable();
        return super.retainAll(collection);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(final int n, final Object o) {
        this.ensureMutable();
        this.checkIndex(n);
        final Object[] data = this.data;
        final Object o2 = data[n];
        data[n] = o;
        ++this.modCount;
        return o2;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List
    public final boolean addAll(final int n, final Collection collection) {
        this.ensureMutable();
        return super.addAll(n, collection);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean add(final Object o) {
        this.ensureMutable();
        final int size = this.size;
        Object[] copy = this.data;
        if (size == copy.length) {
            // Grows the capacity to size*3/2+1: a full 4-slot array becomes 7 slots, and a
            // zero-length array becomes 1 slot, so lists that start empty can still grow.
            copy = Arrays.copyOf(copy, size * 3 / 2 + 1);
            this.data = copy;
        }
        copy[this.size++] = o;
        ++this.modCount;
        return true;
    }
}
