/*
 * Shared completion callback that calls DebugFlags.handleFailure for a real failure and ignores
 * normal completion (null) and cancellation.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExceptionReporter implements Function1 {
    public static final ExceptionReporter INSTANCE = new ExceptionReporter();

    @Override
    public final Object invoke(Object p1) {
        Throwable exception = (Throwable) p1;
        // A CancellationException marks coroutine cancellation, so it is not treated as a failure.
        if (exception != null && !(exception instanceof CancellationException)) {
            DebugFlags.handleFailure();
        }

        return Unit.INSTANCE;
    }
}
