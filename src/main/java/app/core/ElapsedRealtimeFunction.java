/*
 * Supplies SystemClock.elapsedRealtime(), boxed as a Long, through Kotlin's no-argument Function0
 * interface, so code that takes a clock function can read monotonic time since boot.
 */
package app.core;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public final class ElapsedRealtimeFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    /**
     * Single shared instance to pass wherever such a clock function is needed.
     */
    public static final ElapsedRealtimeFunction ELAPSED_REALTIME_CLOCK = new ElapsedRealtimeFunction(0, SystemClock.class, StringDecoder.decode(-67204208774064L, ErrorHandler.TABLE), StringDecoder.decode(-67135489297328L, ErrorHandler.TABLE), 0);

    public ElapsedRealtimeFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
