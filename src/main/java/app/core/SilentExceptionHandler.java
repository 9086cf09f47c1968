/*
 * Scoped coroutine whose childCancelled always returns false, so a failing child does not cancel
 * it through that path.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class SilentExceptionHandler extends kotlinx.coroutines.internal.ScopeCoroutine {
    @Override
    public final boolean childCancelled(Throwable error) {
        return false;
    }

    public SilentExceptionHandler(CoroutineContext coroutineContext, kotlin.coroutines.Continuation continuation) {
        super(coroutineContext, continuation);
    }
}
