/*
 * Continuation used by SourceHolder.resumeWith. invokeSuspend saves the result, sets the sign bit
 * of label so that label becomes negative, and passes this object back into owner.resumeWith.
 */
package app.core;

public final class ResumableContinuation2 extends Continuation3 {
   public Object result;
   public final SourceHolder owner;
   public int label;
   public SourceHolder holder;

   public ResumableContinuation2(SourceHolder owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resumeWith(this);
   }
}
