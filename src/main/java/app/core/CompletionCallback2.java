package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Shared stateless instance whose subscribeActual only completes the given subscriber.
 */
public final class CompletionCallback2 extends Completable {
    public static final CompletionCallback2 instance = new CompletionCallback2();

    @Override
    public final void subscribeActual(CompletableObserver subscriber) {
        EmptyDisposable.complete(subscriber);
    }
}
