package app.core;

import kotlin.coroutines.CoroutineContext;

public final class SilentExceptionHandler extends DelegatingContinuation3 {
    /**
     * Always answers false for every error, so this class never reports one as handled.
     */
    @Override
    public final boolean handleException(Throwable error) {
        return false;
    }

    public SilentExceptionHandler(CoroutineContext coroutineContext, Continuation2 continuation) {
        super(coroutineContext, continuation);
    }
}
