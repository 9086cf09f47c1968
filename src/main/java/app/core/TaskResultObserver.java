/*
 * Bridges a task's success and failure callbacks to an RxJava SingleObserver held by an
 * AtomicDisposableObserver, and completes that holder after either outcome.
 */
package app.core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.SingleObserver;

public final class TaskResultObserver implements OnSuccessListener, OnFailureListener {
    public final AtomicDisposableObserver observer;

    public TaskResultObserver(AtomicDisposableObserver handler)  {
        super();
        this.observer = handler;
    }

   @Override
   public void onSuccess(Object value) {

       AtomicDisposableObserver target = this.observer;
       Object current = target.get();
       DisposalState disposed = DisposalState.DISPOSED;

      // Only the caller whose getAndSet swaps out a non-DISPOSED value delivers, so a result
      // arrives at most once even if callbacks race.
      if (current != disposed) {
           DisposableRef disp = (DisposableRef)target.getAndSet(disposed);

          if (disp != disposed) {
               SingleObserver cObj = (SingleObserver)target.owner;

               try {
                   // RxJava 2 does not allow null values, so a null result becomes onError instead
                   // of onSuccess.
                   if (value == null) {
                       cObj.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                   } else {
                       cObj.onSuccess(value);
                   }
               } finally {
                   // The replaced disposable is disposed even if the downstream call throws.
                   if (disp != null) {
                     disp.dispose();
                   }
               }
           }
       }

      target.onComplete();

   }

    @Override
    public void onFailure(Exception it) {
        AtomicDisposableObserver target = this.observer;
        target.onError(it);
        target.onComplete();
    }
}
