/*
 * Bridges an Android OutcomeReceiver to a Kotlin coroutine continuation: the first result or error
 * resumes the continuation, and the inherited atomic boolean records that an outcome arrived.
 */
package app.core;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OutcomeContinuation extends AtomicBoolean implements OutcomeReceiver {
    private final kotlin.coroutines.Continuation<Object> continuation;

    public OutcomeContinuation(kotlin.coroutines.Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable th) {
        // compareAndSet lets only the first of onResult or onError resume; later calls, even from
        // other threads, are dropped, because a continuation may be resumed only once.
        if (compareAndSet(false, true)) {
            kotlin.coroutines.Continuation<Object> continuation2 = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // createFailure wraps the throwable, so resumeWith raises it in the suspended
            // coroutine.
            continuation2.resumeWith(kotlin.ResultKt.createFailure(th));
        }
    }

    public final void onResult(Object result) {
        if (compareAndSet(false, true)) {
            kotlin.coroutines.Continuation<Object> continuation2 = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // A plain value passed to resumeWith counts as a successful result.
            continuation2.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
