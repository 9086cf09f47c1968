/*
 * A coroutine whose body starts only when run() is called. The constructor turns the body into an
 * unintercepted continuation that reports back to this object. run() intercepts that continuation
 * and resumes it with Unit. If starting throws, this coroutine is resumed with a FailureResult and
 * the throwable is rethrown.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class AsyncCoroutineTask extends CoroutineBase {
    public final Continuation2 body;

    public AsyncCoroutineTask(CoroutineContext parentContext, Function2 body) {
        super(parentContext, false);
        this.body = CoroutineIntrinsicsKt.createCoroutineUnintercepted(body, this, this);
    }

    @Override
    public final void run() {
        try {
            Continuation2 continuation2 = this.body;
            try {
                Continuation2 uCont = CoroutineIntrinsicsKt.intercepted(continuation2);
                ResultCompanion companion = ResultHolder.Companion;
                UninitializedSentinel.resumeCancellable(Unit.INSTANCE, uCont);
            } catch (Throwable th) {
                Throwable throwable = th;
                // A DispatcherException is replaced by its cause, so the failure result and the
                // rethrow both carry the underlying error.
                if (th instanceof DispatcherException) {
                    throwable = ((DispatcherException) th).cause;
                }
                ResultCompanion companion = ResultHolder.Companion;
                resumeWithFailure(new FailureResult(throwable));
                throw throwable;
            }
        } catch (Throwable th) {
            // rethrowUnchecked lets a checked throwable leave run(), which declares none. It
            // always throws, so it never returns a value.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
