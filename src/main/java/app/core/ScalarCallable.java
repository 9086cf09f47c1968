/*
 * Maybe that succeeds with one fixed value: each subscriber gets an empty disposable and then
 * onSuccess, and call returns the same value synchronously.
 */
package app.core;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ScalarCallable extends Maybe implements ResultCallable {
    public final Object value;

    public ScalarCallable(Object value2) {
        this.value = value2;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final void subscribeActual(MaybeObserver completableObserver) {
        // onSubscribe is signalled before onSuccess, as the Maybe protocol requires.
        completableObserver.onSubscribe(EmptyDisposable.INSTANCE);
        completableObserver.onSuccess(this.value);
    }
}
