package app.core;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observes one source of a zip over several Maybe sources, sharing a ResourceSlots parent that
 * holds the value array and a count of pending sources. Each success stores its value at this
 * observer's index and decrements the count. The success that brings the count to zero applies
 * parent.downstream to the array. It then sends the result, or the error thrown while computing
 * it, to parent.upstream.
 */
public final class ZipInnerObserver extends AtomicReference implements MaybeObserver {
    public final int index;
    public final ResourceSlots parent;

    public ZipInnerObserver(ResourceSlots resourceSlots, int i) {
        this.parent = resourceSlots;
        this.index = i;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        ResourceSlots resourceSlots = this.parent;
        MaybeObserver MaybeCallbackObserver = resourceSlots.upstream;
        Object[] objArr = resourceSlots.values;
        objArr[this.index] = obj;
        if (resourceSlots.decrementAndGet() == 0) {
            Object andSet;
            try {
                andSet = resourceSlots.downstream.apply(objArr);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                MaybeCallbackObserver.onError(th);
                return;
            }
            MaybeCallbackObserver.onSuccess(andSet);
        }
    }

    @Override
    public final void onComplete() {
        // getAndSet(0) lets only the first terminal signal through. A source that completes empty
        // ends the zip with no value and disposes the other sources. Later completions or errors
        // then find 0.
        if (this.parent.getAndSet(0) > 0) {
            this.parent.disposeExcept(this.index);
            this.parent.upstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable th) {
        ResourceSlots resourceSlots = this.parent;
        if (resourceSlots.getAndSet(0) > 0) {
            this.parent.disposeExcept(this.index);
            this.parent.upstream.onError(th);
        } else {
            // An error that arrives after the zip has ended cannot reach the observer, so it goes
            // to RxJavaPlugins.
            RxJavaPlugins.onError(th);
        }
    }
}
