/*
 * A shared Maybe that completes at once with no value; called as a ResultCallable, it returns
 * null.
 */
package app.core;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyDeferred extends Maybe implements ResultCallable {
    public static final EmptyDeferred INSTANCE = new EmptyDeferred();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribeActual(MaybeObserver completableObserver) {
        // Signals onSubscribe with an empty disposable and then onComplete, so observers never
        // receive onSuccess.
        EmptyDisposable.complete(completableObserver);
    }
}
