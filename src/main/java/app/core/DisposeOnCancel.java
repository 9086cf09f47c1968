package app.core;

public final class DisposeOnCancel extends Cancellable {
    public final Disposable2 disposable;

    public DisposeOnCancel(Disposable2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    /**
     * Disposes on every completion. The Throwable is ignored.
     */
    @Override
    public final void complete(Throwable completion) {
        disposable.dispose();
    }
}
