package app.core;

import kotlin.Unit;

public final class ContinuationResumer extends Cancellable {
    public final ResultListener2 continuation;
    public final Cancellable3 context;

    public ContinuationResumer(Cancellable3 context, ResultListener2 cont) {
        super();
        this.context = context; this.continuation = cont;
    }

    @Override public boolean isCancellable() { return false; }

    /**
     * Resumes the continuation with Unit whatever the cause, including a failure.
     */
    @Override public void onFinish(Throwable cause) {
        Cancellable3 context = this.context;
        ResultListener2 continuation = this.continuation;
        Unit unit = Unit.INSTANCE;
        continuation.complete(context, unit);
    }
}
