package app.core;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bridges an OutcomeReceiver callback to a continuation, using its own boolean as a received-once
 * flag.
 */
public final class OutcomeContinuation extends AtomicBoolean implements OutcomeReceiver {
    private final Continuation2<Object> continuation;

    public OutcomeContinuation(Continuation3 continuation) {
        super(false);
        this.continuation = continuation;
    }

    public final void onError(Throwable th) {
        // The flag flips only once, so whichever of onError or onResult comes first resumes the
        // continuation. Later calls are dropped.
        if (compareAndSet(false, true)) {
            Continuation2<Object> continuation2 = this.continuation;
            CoroutineDispatchers companion = CoroutineSingletons.companion;
            continuation2.resumeWith(ImageUtils.wrapFailure(th));
        }
    }

    public final void onResult(Object result) {
        if (compareAndSet(false, true)) {
            Continuation2<Object> continuation2 = this.continuation;
            CoroutineDispatchers companion = CoroutineSingletons.companion;
            continuation2.resumeWith(result);
        }
    }

    @Override
    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
