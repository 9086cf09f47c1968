/*
 * Completion handler that resumes a cancellable continuation with a job's final outcome. If the
 * job completed exceptionally, the continuation gets a failure carrying the cause; otherwise it
 * gets the job's result with any internal boxing removed. getOnCancelling returning false makes it
 * fire on final completion, not when cancelling starts.
 */
package app.core;

public final class ResultCallback2 extends kotlinx.coroutines.JobNode {

   public final kotlinx.coroutines.CancellableContinuationImpl resultCallback;

   public ResultCallback2(kotlinx.coroutines.CancellableContinuationImpl awaitContinuation) {
      this.resultCallback = awaitContinuation;
   }

   @Override
   public final boolean getOnCancelling() {
      return false;
   }

   @Override
   public final void invoke(Throwable th) {
      // Reads the job's own final state rather than the handler argument th.
      Object state = getJob().getState$kotlinx_coroutines_core();
      if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
         kotlinx.coroutines.CancellableContinuationImpl resultCallback2 = this.resultCallback;
         Throwable th2 = ((kotlinx.coroutines.CompletedExceptionally) state).cause;
         kotlin.Result.Companion result = kotlin.Result.Companion;
         resultCallback2.resumeWith(kotlin.ResultKt.createFailure(th2));
         return;
      }
      kotlinx.coroutines.CancellableContinuationImpl resultCallback3 = this.resultCallback;
      kotlin.Result.Companion result2 = kotlin.Result.Companion;
      resultCallback3.resumeWith(kotlinx.coroutines.JobSupportKt.unboxState(state));
   }
}
