/*
 * A Single that, on each subscription, gives the observer an empty disposable and then at once
 * succeeds with false.
 */
package app.core;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class FalseDefaultsProvider extends Single {
   @Override
   public final void subscribeActual(SingleObserver emitter) {
      emitter.onSubscribe(EmptyDisposable.INSTANCE);
      emitter.onSuccess(Boolean.FALSE);
   }
}
