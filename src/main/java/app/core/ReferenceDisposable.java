package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceDisposable extends AtomicReference implements CompletionObserver, Disposable, ValueObserver {
    public final int kind;

    /**
     * Kind 2 holds a Runnable that dispose runs at most once. It counts as disposed once the value
     * is null.
     */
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
                SpannedKt.setOnce(this, disposable);
                return;
            }
            default: {
                SpannedKt.setOnce(this, disposable);
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Object runnable;
        switch (this.kind) {
            case 2: {
                // getAndSet(null) lets only one concurrent caller see the Runnable, so it never
                // runs twice.
                if (get() != null && (runnable = getAndSet(null)) != null) ((Runnable) runnable).run();
                return;
            }
            case 0: {
                SpannedKt.dispose(this);
                return;
            }
            case 1:
            default:
        }
        SpannedKt.dispose(this);
    }

    public final boolean isDisposed() {
        switch (this.kind) {
            case 2: {
                if (get() != null) return false;
                return true;
            }
            default:
                // Kinds other than 2 hold a Disposable and defer to SpannedKt.
                return SpannedKt.isDisposed((Disposable) this.get());
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Marks the reference disposed for every kind, including kind 2.
        lazySet(SpannedKt.DISPOSED);
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                lazySet(SpannedKt.DISPOSED);
                return;
            default:
                lazySet(SpannedKt.DISPOSED);
                return;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (this.kind) {
            case 0:
                lazySet(SpannedKt.DISPOSED);
                ErrorHooks.onError(new UnhandledErrorException(e));
                return;
            default:
                lazySet(SpannedKt.DISPOSED);
                // If the error hook itself throws, fatal errors propagate and others are reported
                // together with the original error as a CompositeError.
                try {
                    ErrorHooks.onError(new UnhandledErrorException(e));
                } catch (Throwable failure) {
                    ErrorUtils.rethrowIfFatal(failure);
                    ErrorHooks.onError(new CompositeError(e, failure));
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
