/*
 * Holds the saved locals of a suspended Source.query call and resumes it by re-entering the
 * owner's query with itself as the continuation.
 */
package app.core;

public final class StateContinuation2 extends ContinuationBase {
   public int savedCount;
   public int savedOffset;
   public Object result;
   public int index;
   public Source savedSource;
   public QueryState savedState;
   public String savedName;
   public String[] savedNames;
   public int savedIndex;
   public final Source owner;

   public StateContinuation2(Source owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of index is set before re-entry, flagging the call for query; query gets null
      // names and offset 0 because its saved values live in this object.
      this.index |= Integer.MIN_VALUE;
      return this.owner.query((String[])null, 0, this);
   }
}
