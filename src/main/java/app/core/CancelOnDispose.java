package app.core;

public final class CancelOnDispose extends ReleasableBase {
    public final HttpCall call;

    public CancelOnDispose(HttpCall call) {
        this.call = call;
    }

    /**
     * Releasing this handle cancels the wrapped HTTP call.
     */
    @Override
    public final void onRelease() {
        this.call.cancel();
    }
}
