package app.core;

/**
 * Frame that resumes the suspending call after a suspension.
 */
public final class DelegatingContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int resultState;

   public DelegatingContinuation2(kotlin.coroutines.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call before re-entering the suspending method.
      this.resultState |= Integer.MIN_VALUE;
      // Re-enters UninitializedSentinel.invoke with null and this frame as the continuation.
      return UninitializedSentinel.invoke(null, this);
   }
}
