/*
 * An AtomicReference-based observer and disposable whose behaviour depends on kind. Built from a
 * value, kind is 2 and the reference holds a Runnable that dispose runs at most once; a null
 * reference means disposed. Built from an int, the reference holds the upstream Disposable, set
 * once in onSubscribe, and dispose and isDisposed go through DisposableHelper. In every kind,
 * success, completion and error store DISPOSED. Errors are never passed downstream; they go to
 * RxJavaPlugins wrapped in OnErrorNotImplementedException.
 */
package app.core;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDisposable extends AtomicReference implements CompletableObserver, Disposable, SingleObserver {
    public final int kind;

    public ReferenceDisposable(Object value) {
        super(value);
        this.kind = 2;
    }

    public ReferenceDisposable(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0: {
                DisposableHelper.setOnce(this, disposable);
                return;
            }
            default: {
                DisposableHelper.setOnce(this, disposable);
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Object runnable;
        switch (this.kind) {
            case 2: {
                // Checking get() first skips the atomic swap once the reference is cleared.
                // getAndSet(null) lets only one of two racing callers receive the Runnable, so it
                // runs once.
                if (get() != null && (runnable = getAndSet(null)) != null) ((Runnable) runnable).run();
                return;
            }
            case 0: {
                DisposableHelper.dispose(this);
                return;
            }
            case 1:
            default:
        }
        DisposableHelper.dispose(this);
    }

    public final boolean isDisposed() {
        switch (this.kind) {
            case 2: {
                if (get() != null) return false;
                return true;
            }
            default:
                // Kinds other than 2 hold a Disposable and defer to DisposableHelper.
                return DisposableHelper.isDisposed((Disposable) this.get());
        }
    }

    @Override
    public void onSuccess(Object value) {
        // lazySet replaces the held upstream Disposable with DISPOSED without calling its dispose,
        // since the source has already terminated.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                lazySet(DisposableHelper.DISPOSED);
                return;
            default:
                lazySet(DisposableHelper.DISPOSED);
                return;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                lazySet(DisposableHelper.DISPOSED);
                RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
                return;
            default:
                lazySet(DisposableHelper.DISPOSED);
                // For kinds other than 0, a non-fatal failure thrown by the plugin handler is
                // reported again, together with the original error, in a CompositeException.
                // throwIfFatal rethrows fatal ones.
                try {
                    RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
                } catch (Throwable failure) {
                    Exceptions.throwIfFatal(failure);
                    RxJavaPlugins.onError(new CompositeException(e, failure));
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
            default:
                return super.toString();
        }
    }
}
