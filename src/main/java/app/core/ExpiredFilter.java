/*
 * A predicate that reports whether a timed recognition is older than a window counted back from a
 * fixed start time.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ExpiredFilter implements Function1 {
    public final long startTime;
    public final long windowMillis;

    public ExpiredFilter(long startTime, long windowMillis) {
        this.startTime = startTime;
        this.windowMillis = windowMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        // The comparison is strict. With startTime 10000 and a window of 3000, timestamp 7000
        // gives 3000 and so false, while 6999 gives true.
        return Boolean.valueOf(this.startTime - ((TimedRecognition) obj).timestampMs > this.windowMillis);
    }
}
