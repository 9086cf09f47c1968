package app.core;

/**
 * Frame that resumes owner.fetchWithTimeout after a suspension.
 */
public final class ResultContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int resultState;
   public final SurfaceSessionManager owner;

   public ResultContinuation2(SurfaceSessionManager owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call before re-entering the suspending method.
      this.resultState |= Integer.MIN_VALUE;
      // Re-enters with null and 0 as arguments, passing this frame as the continuation.
      return this.owner.fetchWithTimeout(null, 0L, this);
   }
}
