package app.core;

import kotlin.coroutines.CoroutineContext;

public final class SafeCoroutineScope extends DelegatingContinuation3 {
    public SafeCoroutineScope(CoroutineContext context, Continuation2 continuation) {
        super(context, continuation);
    }

    @Override
    public final boolean isIgnorable(Throwable t) {
        // LightweightCancellationException is always ignorable; any other throwable is decided by
        // handleException.
        if (t instanceof LightweightCancellationException) {
            return true;
        }
        return handleException(t);
    }
}
