/*
 * Gives three different objects one Iterable view, picking the iterator by n. With n = 0 it wraps
 * the input array of an InitRequest, with 1 it iterates a MatchSequence, and any other value
 * iterates an EnumClassDescriptor; an adaptee of the wrong type fails with ClassCastException.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class IterableAdapter implements Iterable, KMappedMarker {

    // Constants.

    public final int n;
    public final Object adaptee;

    // Life.

    public IterableAdapter(int n, Object adaptee) {
        this.n = n;
        this.adaptee = adaptee;
    }

    // Overridden.

    @Override
    public final Iterator iterator() {
        switch (this.n) {
            case 0: {
                return new WrappingIterator(Constants.iterate((Object[]) ((InitRequest) this.adaptee).input));
            }
            case 1: {
                MatchSequence temp1 = (MatchSequence) this.adaptee;
                return new MatchIterator(temp1);
            }
        }
        return new ArrayIterator((EnumClassDescriptor) this.adaptee);
    }
}
