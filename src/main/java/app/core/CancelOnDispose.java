package app.core;

public final class CancelOnDispose extends okio.AsyncTimeout {
    public final okhttp3.internal.connection.RealCall call;

    public CancelOnDispose(okhttp3.internal.connection.RealCall call) {
        this.call = call;
    }

    /**
     * Timing out cancels the wrapped HTTP call (OkHttp's RealCall timeout).
     */
    @Override
    public final void timedOut() {
        this.call.cancel();
    }
}
