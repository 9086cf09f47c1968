package app.core;

public final class ScalarCallable extends MaybeSource implements ResultCallable {
    public final Object value;

    public ScalarCallable(Object value2) {
        this.value = value2;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        // Emits the stored value synchronously right after onSubscribe; call returns the same
        // value.
        completableObserver.onSubscribe(DisposableHelper.INSTANCE);
        completableObserver.onSuccess(this.value);
    }
}
