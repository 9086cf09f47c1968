/*
 * Kotlin Sequence whose kind picks one of three iterator classes. Each iterator is given this
 * sequence, through which it reaches source and transform.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence {

    public final Object source;
    public final Function1 transform;
    public final int kind;

    public IteratorSequence(Object source, Function1 transform, int kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new iterator, so the sequence can be walked more than once. Kind 0
        // and kind 1 have their own classes, and every other value uses ViewTreeIterator.
        switch (kind) {
            case 0:
                return new FilteringIterator(this);
            case 1:
                return new ListIterator2(this);
            default:
                return new ViewTreeIterator(this);
        }
    }
}
