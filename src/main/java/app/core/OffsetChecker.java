/*
 * Singleton that tests whether maxOf minus n plus the value in holder is zero; holder starts at
 * 0L, so by default the test is maxOf == n.
 */
package app.core;

public final class OffsetChecker {
    public static final OffsetChecker INSTANCE;
    public final kotlinx.atomicfu.AtomicRef holder = kotlinx.atomicfu.AtomicFU.atomic((Object) 0L);

    static {
        INSTANCE = new OffsetChecker();
    }

    public final boolean isOffsetZero(final long maxOf, final long n) {
        // For example, maxOf 10, n 10 and a holder of 0 give 0, so the result is true; long
        // overflow wraps silently.
        final long n2 = maxOf - n + ((Number)this.holder.getValue()).longValue();
        boolean b = false;
        if (n2 == 0L) {
            b = true;
        }
        return b;
    }
}
