/*
 * A view over a window of a base list with a fixed start offset and size; get() translates indexes
 * instead of copying elements.
 */
package app.core;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@code subList} for random-access lists.
 */
public final class ImmutableSubList extends AbstractList implements RandomAccess {
    public final AbstractList base;
    public final int offset;
    public final int size;

    public ImmutableSubList(AbstractList list, int fromIndex, int toIndex) {
        super();
        this.base = list;
        this.offset = fromIndex;
        Companion.getClass();
        // The Kotlin check throws IndexOutOfBoundsException when fromIndex is below 0 or toIndex
        // exceeds the list size, and IllegalArgumentException when fromIndex exceeds toIndex.
        Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, list.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        Companion.getClass();
        Companion.checkElementIndex$kotlin_stdlib(index, this.size);
        // With offset 2, get(1) reads base index 3; indexes outside 0 until size fail first.
        return this.base.get(index + this.offset);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Companion.getClass();
        // Views never nest: with offset 2, subList(1, 3) becomes a view of base indexes 3 to 5
        // directly on the base list.
        Companion.checkRangeIndexes$kotlin_stdlib(fromIndex, toIndex, this.size);
        AbstractList abstractList2 = this.base;
        int i = this.offset;
        return new ImmutableSubList(abstractList2, i + fromIndex, i + toIndex);
    }


}
