package app.core;

/**
 * Forwards completion and errors unchanged; hands itself to downstream as the subscription, and
 * cancel disposes the stored upstream.
 */
public final class UpstreamObserver extends QueueSubscription2 implements CompletableObserver {
    public Disposable upstream;

    @Override
    public final void onSubscribe(Disposable d) {
        // Downstream is subscribed only when validate accepts d.
        if (DisposablesKt.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void cancel() {
        this.set(4);
        this.item = null;
        // Requires onSubscribe to have stored upstream first.
        this.upstream.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    public UpstreamObserver(Observer downstream) {
        super(downstream);
    }
}
