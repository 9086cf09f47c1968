/*
 * LongCounter backed by an AtomicLong that starts at 0; increment adds one atomically, so
 * concurrent callers do not lose counts.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter implements LongCounter {
    public final AtomicLong count;

    /**
     * Both branches build the same AtomicLong, so the variant value has no effect.
     */
    public Counter(final int variant) {
        switch (variant) {
            case 1:
                count = new AtomicLong();
                return;
            default:
                count = new AtomicLong();
                return;
        }
    }

    @Override
    public void increment() {
        this.count.getAndAdd(1L);
    }
}
