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
                // range then goes straight into the builder's ranges list.
                Preconditions.abstract_(range, "range must not be empty, but was %s", !range.isEmpty());
                builder3.ranges.add(range);
            }
            default -> ((ImmutableList.Builder)first).add(second);
         }
    }

    public ConsumerDispatch(final int kind) {
        this.kind = kind;
    }
}
