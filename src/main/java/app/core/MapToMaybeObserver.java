/*
 * Maps the source's success value through mapper to a MaybeSource and subscribes a TaggedDelegate
 * (tag 29) to it; completion and errors pass straight to downstream. The AtomicReference this
 * class extends holds the inner disposable, which dispose clears together with the upstream one.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MapToMaybeObserver extends AtomicReference implements CompletableObserver, Disposable {
    public final CompletableObserver downstream;
    public final Function3 mapper;
    public Disposable upstream;

    public MapToMaybeObserver(CompletableObserver completableObserver, Function3 function3) {
        this.downstream = completableObserver;
        this.mapper = function3;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        // Only valid after onSubscribe, because upstream is assigned there.
        DisposableHelper.dispose(this);
        this.upstream.dispose();
    }

    @Override
    public final void onSuccess(Object obj) {
        MaybeSource maybeSource;
        try {
            Object apply = this.mapper.apply(obj);
            RepeatingController.requireNonNull(apply, "The mapper returned a null MaybeSource");
            maybeSource = (MaybeSource) apply;
        } catch (Exception e) {
            Log2.debug(e);
            this.downstream.onError(e);
            return;
        }
        // Skips the inner subscription when dispose has already run.
        if (!DisposableHelper.isDisposed((Disposable) get())) {
            maybeSource.subscribe(new TaggedDelegate(29, this));
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }
}
