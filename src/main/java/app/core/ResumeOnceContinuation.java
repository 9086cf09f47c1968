/*
 * Extends ScopeCoroutine with a decision flag that changes only through compare-and-swap with
 * Unsafe, so concurrent resumes agree on one outcome. afterResume and afterCompletion share one
 * path: a resume on an undecided flag claims it, a resume when the flag is 1 dispatches the result
 * to the intercepted uCont, and any other value goes to ErrorThrower.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

import sun.misc.Unsafe;

/**
 * Hands a result to the delegate at most once; a further resume fails with "Already resumed".
 */
public final class ResumeOnceContinuation extends ScopeCoroutine {
    /**
     * Read and written only through Unsafe at decisionOffset; 0 means undecided.
     */
    private volatile int _decision$volatile;
    public static final long decisionOffset;

    @Override // kotlinx.coroutines.internal.ScopeCoroutine
    public final void afterResume(Object object) {
        Unsafe unsafe;
        long offset;
        // State 0 is switched to 2; in state 1 the result goes to the intercepted delegate.
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = decisionOffset;
            int decision = unsafe.getIntVolatile(this, offset);
            if (decision != 0) {
                if (decision == 1) {
                    Continuation intercepted = IntrinsicsKt.intercepted(this.uCont);
                    DispatchedContinuationKt.resumeCancellableWith(intercepted, CompletionStateKt.recoverResult(object, this.uCont));
                    return;
                }
                ErrorThrower.failIllegalStateMessage("Already resumed");
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    @Override // kotlinx.coroutines.internal.ScopeCoroutine
    public final void afterCompletion(Object object) {
        afterResume(object);
    }

    public ResumeOnceContinuation(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }

    static {
        try {
            decisionOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ResumeOnceContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws the caught Throwable unchanged, even a checked one, without wrapping it; the
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
