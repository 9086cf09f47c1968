/*
 * Forwards items to target while the predicate accepts them. The first rejected item disposes
 * upstream and completes target. A predicate that throws has its error logged, disposes upstream
 * and sends onError to target. The done flag is shared by all the signal methods: once set, onNext
 * and onComplete are ignored and onError goes to the global RxJava handler. Every method takes the
 * same path whatever value kind holds.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class FilterObserver implements CompletableObserver, Disposable, FusionObserver {
    public Disposable upstream;
    public final int kind;
    public final CompletableObserver target;
    public final Predicate predicate;
    private boolean done;

    public FilterObserver(CompletableObserver completableObserver, Predicate predicate, int i) {
        this.kind = i;
        this.target = completableObserver;
        this.predicate = predicate;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Only the first valid upstream is kept. If one is already set, validate rejects the new
        // one and target is not notified. Target receives this observer as its Disposable, so
        // target's dispose calls arrive here.
        if (this.kind != 0) {
            Disposable disposable2 = this.upstream;
            if (!DisposableHelper.validate(disposable2, disposable)) return;
            this.upstream = disposable;
            this.target.onSubscribe(this);
            return;
        }
        Disposable disposable3 = this.upstream;
        if (!DisposableHelper.validate(disposable3, disposable)) return;
        this.upstream = disposable;
        this.target.onSubscribe(this);
    }

    @Override
    public final void dispose() {
        if (this.kind != 0) {
            Disposable disposable = this.upstream;
            // The field holds DISPOSED before the old upstream is disposed, so later reads see the
            // disposed marker.
            this.upstream = DisposableHelper.DISPOSED;
            disposable.dispose();
            return;
        }
        Disposable disposable = this.upstream;
        this.upstream = DisposableHelper.DISPOSED;
        disposable.dispose();
    }

    @Override
    public final void onNext(Object object) {
        // After a rejection or a thrown predicate has ended the stream, further items are dropped.
        if (this.done) return;
        int n = this.kind;
        CompletableObserver completableObserver = this.target;
        Predicate predicate = this.predicate;
        switch (n) {
            case 0: {
                boolean bl;
                try {
                    bl = predicate.test(object);
                }
                catch (Throwable throwable) {
                    // A throwing predicate disposes upstream and sends onError downstream.
                    Log2.logError(throwable);
                    this.done = true;
                    this.upstream.dispose();
                    completableObserver.onError(throwable);
                    return;
                }
                // For example, with the predicate x < 3 and items 1, 2, 3, 4, target gets 1 and 2
                // and then onComplete, and 4 is ignored.
                if (bl) {
                    completableObserver.onNext(object);
                } else {
                    // Upstream is disposed and later items are dropped after completion.
                    this.done = true;
                    this.upstream.dispose();
                    completableObserver.onComplete();
                }
                return;
            }
            default: {
                boolean bl2;
                try {
                    bl2 = predicate.test(object);
                }
                catch (Throwable throwable) {
                    Log2.logError(throwable);
                    this.done = true;
                    this.upstream.dispose();
                    completableObserver.onError(throwable);
                    return;
                }
                if (bl2) {
                    completableObserver.onNext(object);
                } else {
                    this.done = true;
                    this.upstream.dispose();
                    completableObserver.onComplete();
                }
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        // If the predicate already ended the stream, upstream completion is not forwarded, so
        // target completes only once.
        if (this.done) return;
        this.target.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        // A second terminal signal must not reach target, so an error that arrives after done goes
        // to RxJavaPlugins.onError.
        if (this.done) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        if (this.kind != 0) {
            this.target.onError(throwable);
            return;
        }
        this.target.onError(throwable);
    }
}
