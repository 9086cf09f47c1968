/*
 * Kotlin sequence over input from startIndex, with iteration handed to MatchIterator, which reads
 * input, startIndex and nextMatch through this object.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class MatchSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final Function2 nextMatch;

    public MatchSequence(final CharSequence input, final int startIndex, final Function2 nextMatch) {
        super();
        this.input = input;
        this.startIndex = startIndex;
        this.nextMatch = nextMatch;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a fresh iterator, so separate traversals keep separate positions.
        final MatchIterator matchIterator = new MatchIterator(this);
        return (Iterator)matchIterator;
    }

}
