package app.core;

/**
 * Completes each subscriber at once with no item, and call always returns null.
 */
public final class EmptyDeferred extends MaybeSource implements ResultCallable {
    public static final EmptyDeferred INSTANCE = new EmptyDeferred();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribe(CompletableObserver completableObserver) {
        DisposableHelper.complete(completableObserver);
    }
}
