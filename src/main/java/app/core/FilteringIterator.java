/*
 * Lazily yields the items of the source sequence for which its FilterFunction returns false,
 * looking ahead one item at a time. hasNext and next share a state flag: each computes the next
 * match only when none is buffered.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class FilteringIterator implements Iterator, KMappedMarker {
    public Object nextItem;
    public final IteratorSequence source;
    public final Iterator iterator;
    /**
     * -1 means not yet searched, 1 means nextItem holds a match, and 0 means the underlying
     * iterator is exhausted.
     */
    public int state;

    public FilteringIterator(IteratorSequence iteratorSequence) {
        this.source = iteratorSequence;
        this.iterator = new ViewTreeIterator((IteratorSequence) iteratorSequence.source);
        this.state = -1;
    }

    // Takes the next item the predicate rejects.
    public final void computeNext() {
        while (true) {
            Iterator it = this.iterator;
            if (it.hasNext()) {
                Object next = it.next();
                // Items for which the predicate returns true are skipped; for example, with the
                // predicate "is null", the items [null, a] yield only a.
                if (!((Boolean) ((FilterFunction) this.source.transform).invoke(next)).booleanValue()) {
                    this.nextItem = next;
                    this.state = 1;
                    return;
                }
            } else {
                this.state = 0;
                return;
            }
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state != 0) {
            Object obj = this.nextItem;
            // Clearing the buffer drops the reference, and resetting to -1 makes the following
            // hasNext or next search again.
            this.nextItem = null;
            this.state = -1;
            return obj;
        }
        ThrowingFactory.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
