/*
 * A shared, stateless sequence with no elements: iteration ends at once, and chunking by any size,
 * even zero or negative, yields the same empty instance.
 */
package app.core;

import kotlin.collections.EmptyIterator;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, SplitSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public final Sequence chunked(int size) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
