package app.core;

import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@code subList} for random-access lists.
 */
public final class ImmutableSubList extends AbstractList2 implements RandomAccess {
    public final AbstractList2 base;
    public final int offset;
    public final int size;

    /**
     * The range is checked against the base size. For example, from 2 to 5 gives size 3 over base
     * indices 2 to 4.
     */
    public ImmutableSubList(AbstractList2 list, int fromIndex, int toIndex) {
        super(0);
        this.base = list;
        this.offset = fromIndex;
        CHECKS.getClass();
        ListChecks.checkRange(fromIndex, toIndex, list.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        CHECKS.getClass();
        // The index is checked against this view's size and then shifted by offset into the base.
        ListChecks.checkIndex(index, this.size);
        return this.base.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        CHECKS.getClass();
        ListChecks.checkRange(fromIndex, toIndex, this.size);
        AbstractList2 abstractList2 = this.base;
        int i = this.offset;
        // A nested view maps onto the same base with a summed offset. With offset 2, subList(1, 3)
        // covers base indices 3 and 4.
        return new ImmutableSubList(abstractList2, i + fromIndex, i + toIndex);
    }


}
