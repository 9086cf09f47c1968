package app.core;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

/**
 * BiConsumer used as an accumulator. kind picks the builder: 0 for ImmutableSet, 1 for
 * ImmutableRangeSet, and any other value for ImmutableList.
 */
public final class ConsumerDispatch implements BiConsumer {
    public final int kind;

    @Override
    public final void accept(Object first, Object second) {
         switch (kind) {
            case 0 -> ((ImmutableSet.Builder)first).add(second);
            case 1 -> {
                final ImmutableRangeSet.Builder builder3 = (ImmutableRangeSet.Builder)first;
                final Range range = (Range)second;
                builder3.getClass();
                // Checks !range.isEmpty() and puts the range in the message before adding it. The
                // builder's add then puts the range in its ranges list.
                Preconditions.checkArgument(!range.isEmpty(), "range must not be empty, but was %s", range);
                builder3.add(range);
            }
            default -> ((ImmutableList.Builder)first).add(second);
         }
    }

    public ConsumerDispatch(final int kind) {
        this.kind = kind;
    }
}
