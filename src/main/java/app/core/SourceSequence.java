/*
 * Adapts one of five source kinds to a Kotlin Sequence, choosing the iterator by kind: 0 an array,
 * 1 an Iterable, 2 a SourceIterator over this sequence, 3 a stored Iterator, and any other kind a
 * CharSequence.
 */
package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SourceSequence implements Sequence {
    public final int kind;
    public final Object source;

    public SourceSequence(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                Object[] array = (Object[]) source;
                return new ArrayIterator(array);
            case 1:
                Iterable iterable = (Iterable)source;
                return iterable.iterator();
            case 2:
                return new SourceIterator(this);
            // The same Iterator object is returned on every call, so a second pass resumes where
            // the first stopped.
            case 3:
                return (Iterator) source;
            default:
                CharSequence chars = (CharSequence)source;
                return new CharSequenceIterator(chars);
        }
    }
}
