package app.core;

/**
 * Resumes the awaiting continuation with the deferred's final state. An ExceptionState resumes
 * with a failure carrying its throwable; any other state resumes as success.
 */
public final class ResultCallback2 extends Cancellable {

   public final AwaitContinuation resultCallback;

   public ResultCallback2(AwaitContinuation awaitContinuation) {
      this.resultCallback = awaitContinuation;
   }

   @Override
   public final boolean isCancellable() {
      return false;
   }

   @Override
   public final void onCancelled(Throwable th) {
      Object state = getDeferred().getState();
      if (state instanceof ExceptionState) {
         Continuation3 resultCallback2 = this.resultCallback;
         Throwable th2 = ((ExceptionState) state).throwable;
         CoroutineDispatchers result = Outcome.companion;
         resultCallback2.resumeWith(ResultKt.wrapFailure(th2));
         return;
      }
      Continuation3 resultCallback3 = this.resultCallback;
      CoroutineDispatchers result2 = Outcome.companion;
      resultCallback3.resumeWith(BaseAdapter2.success(state));
   }
}
