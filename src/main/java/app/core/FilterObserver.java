package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Kind only chooses a branch; both kinds behave the same in every method.
 */
public final class FilterObserver implements CompletableObserver, Disposable, FusionObserver {
    public Disposable upstream;
    public final int kind;
    public final CompletableObserver target;
    public final Predicate predicate;

    public FilterObserver(CompletableObserver completableObserver, Predicate predicate, int i) {
        this.kind = i;
        this.target = completableObserver;
        this.predicate = predicate;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (this.kind != 0) {
            Disposable disposable2 = this.upstream;
            // A second subscription is refused by validate, and the first upstream is kept.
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
            // Upstream is set to DISPOSED before the old one is disposed, so later reads see the
            // disposed state.
            this.upstream = DisposableHelper.DISPOSED;
            disposable.dispose();
            return;
        }
        Disposable disposable = this.upstream;
        this.upstream = DisposableHelper.DISPOSED;
        disposable.dispose();
    }

    /**
     * Items pass through while the predicate holds; the first item that fails completes the
     * downstream instead of being skipped.
     */
    @Override
    public final void onNext(Object object) {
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
                    // A throwing predicate sends onError downstream; upstream is not disposed
                    // here.
                    Log2.logError(throwable);
                    completableObserver.onError(throwable);
                    return;
                }
                if (bl) {
                    completableObserver.onNext(object);
                } else {
                    // Later items still reach onNext, since nothing stops upstream after
                    // completion.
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
                    completableObserver.onError(throwable);
                    return;
                }
                if (bl2) {
                    completableObserver.onNext(object);
                } else {
                    completableObserver.onComplete();
                }
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        this.target.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.kind != 0) {
            this.target.onError(throwable);
            return;
        }
        this.target.onError(throwable);
    }
}
