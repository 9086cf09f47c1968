/*
 * Walks a list backwards by driving a forward ListIterator the opposite way: next maps to
 * previous, hasNext to hasPrevious, and indexes are mirrored as size − 1 minus the delegate's
 * index. Mode 0 wraps a ReversedListView's list and supports add, remove and set; mode 1 wraps a
 * MatchList's source and rejects every mutation as read-only.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.List;
import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator, KMappedMarker {
    public final int mode;
    public final Object source;
    public final ListIterator delegate;

    public ReversedListIterator(MatchList matchList, int i) {
        this.mode = 1;
        this.source = matchList;
        // The delegate starts at whatever position ListUtils.checkIndex returns for i on this
        // list.
        this.delegate = ((List) matchList.source).listIterator(ListUtils.checkIndex(i, matchList));
    }

    public ReversedListIterator(ReversedListView reversedList, int i) {
        this.mode = 0;
        this.source = reversedList;
        this.delegate = reversedList.list.listIterator(ListUtils.checkIndex(i, reversedList));
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        switch (this.mode) {
            case 0:
                ListIterator listIterator = this.delegate;
                listIterator.add(obj);
                // The delegate's add leaves its cursor after the new element, on the wrong side
                // for reversed order; for [a,b,c] with c already returned, add(x) gives [a,b,x,c],
                // and stepping back makes reversed next() return b and reversed previous() return
                // x.
                listIterator.previous();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Both modes map the same way; only the mutators differ by mode.
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                return this.delegate.previous();
            default:
                return this.delegate.previous();
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        int previousIndex;
        int size;
        switch (this.mode) {
            case 0:
                ReversedListView reversedList = (ReversedListView) this.source;
                previousIndex = this.delegate.previousIndex();
                size = reversedList.size();
                break;
            default:
                MatchList matchList = (MatchList) this.source;
                previousIndex = this.delegate.previousIndex();
                size = matchList.size();
                break;
        }
        // Example: size 5 and delegate previousIndex 3 give reversed index 1; previousIndex −1
        // gives 5, the end of the reversed walk.
        int i = (size - 1) - previousIndex;
        return i;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        switch (this.mode) {
            case 0:
                return this.delegate.next();
            default:
                return this.delegate.next();
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        int nextIndex;
        int size;
        switch (this.mode) {
            case 0:
                ReversedListView reversedList = (ReversedListView) this.source;
                nextIndex = this.delegate.nextIndex();
                size = reversedList.size();
                break;
            default:
                MatchList matchList = (MatchList) this.source;
                nextIndex = this.delegate.nextIndex();
                size = matchList.size();
                break;
        }
        // Example: size 5 and delegate nextIndex 5 give −1, the start of the reversed walk;
        // nextIndex 0 gives 4.
        int i = (size - 1) - nextIndex;
        return i;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                // The element the delegate returned last is the one the reversed call returned, so
                // remove and set act on the right element.
                this.delegate.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.mode) {
            case 0:
                this.delegate.set(obj);
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
