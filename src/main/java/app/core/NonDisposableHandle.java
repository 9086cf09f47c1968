/*
 * Shared handle whose dispose does nothing, which has no parent job and which returns false from
 * childCancelled.
 */
package app.core;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

public final class NonDisposableHandle implements Disposable2, ChildHandle {
    /**
     * One shared instance is enough, because the class keeps no state.
     */
    public static final NonDisposableHandle instance = new NonDisposableHandle();

    @Override // app.core.Disposable2
    public final void dispose() {
    }

    @Override // kotlinx.coroutines.ChildHandle
    public final Job getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }

    @Override // kotlinx.coroutines.ChildHandle
    public final boolean childCancelled(Throwable th) {
        return false;
    }
}
