/*
 * Scope coroutine whose childCancelled returns true for a LightweightCancellationException without
 * calling cancelImpl, so such a child failure counts as handled and leaves this scope running.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class SafeCoroutineScope extends kotlinx.coroutines.internal.ScopeCoroutine {
    public SafeCoroutineScope(CoroutineContext context, kotlin.coroutines.Continuation continuation) {
        super(context, continuation);
    }

    @Override
    public final boolean childCancelled(Throwable t) {
        // LightweightCancellationException is always ignorable; any other throwable is decided by
        // JobSupport.cancelImpl.
        if (t instanceof LightweightCancellationException) {
            return true;
        }
        return cancelImpl$kotlinx_coroutines_core(t);
    }
}
