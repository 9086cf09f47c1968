/*
 * Lists four ways to start a suspending block, and invoke applies the chosen one to a block, a
 * receiver and a completion continuation. DEFAULT hands the block to the cancellable start, ATOMIC
 * creates the coroutine and resumes it through its interceptor, UNDISPATCHED runs the block at
 * once on the calling thread, and LAZY runs nothing.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.enums.EnumEntries;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public enum CoroutineStart {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED;

    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static void isLazy$annotations() {
    }

    // Starts the block with the given receiver and completion according to this start mode.
    public final <R, T> void invoke(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> continuation) {
        switch (this) {
            case DEFAULT:
                kotlinx.coroutines.intrinsics.CancellableKt.startCoroutineCancellable(function2, r, continuation);
                return;
            case ATOMIC:
                // The coroutine is created unintercepted and then wrapped by the context's
                // interceptor, so the resume with Unit below goes through the interceptor rather
                // than running the block inline.
                Continuation continuationIntercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, r, continuation));
                Unit unit = Unit.INSTANCE;
                kotlin.Result.Companion coroutineDispatchers = kotlin.Result.Companion;
                continuationIntercepted.resumeWith(unit);
                return;
            case UNDISPATCHED:
                Object obj;
                try {
                    CoroutineContext context = continuation.getContext();
                    // Installs the continuation's context on the current thread while the block
                    // runs; the finally restores the previous value even if the block throws.
                    Object objUpdateContext = kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, null);
                    try {
                        // A SuspendLambda is invoked directly, and any other function is first
                        // wrapped in a continuation implementation; either way the block runs
                        // synchronously here until it first suspends.
                        obj = !(function2 instanceof kotlin.coroutines.jvm.internal.SuspendLambda) ? IntrinsicsKt.wrapWithContinuationImpl(function2, r, continuation) : function2.invoke(r, continuation);
                    } finally {
                        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, objUpdateContext);
                    }
                } catch (Throwable th) {
                    // Unwraps DispatchException so the completion fails with the underlying
                    // cause rather than the wrapper.
                    if (th instanceof kotlinx.coroutines.DispatchException) {
                        th = ((kotlinx.coroutines.DispatchException) th).getCause();
                    }
                    kotlin.Result.Companion coroutineDispatchers3 = kotlin.Result.Companion;
                    // A thrown error becomes a failed Result on the completion instead of escaping
                    // invoke.
                    continuation.resumeWith(kotlin.ResultKt.createFailure(th));
                    return;
                }
                // COROUTINE_SUSPENDED means the block will resume the completion later by itself;
                // any other value is the finished result and is delivered now.
                if (obj != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    kotlin.Result.Companion coroutineDispatchers2 = kotlin.Result.Companion;
                    continuation.resumeWith(obj);
                }
                return;
            // LAZY returns without running the block, so invoke alone never starts it.
            case LAZY:
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final boolean isLazy() {
        return this == LAZY;
    }
}
