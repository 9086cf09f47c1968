/*
 * Flow wrapper that forwards handle calls to a delegate CollectorFlow. It fuses with a new
 * context, capacity and overflow policy through FlowBuffers.fuse, passing itself as the source.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ScopedDelegate implements CollectorFlow, Flow, ContextFusible {
   private final Job job;
   public final CollectorFlow delegate;

   public ScopedDelegate(DelegateFlow delegate, JobHandle job) {
      this.delegate = delegate;
      this.job = job;
   }

   @Override
   public final Object handle(CoroutineScope scope, Continuation continuation) {
      return this.delegate.handle(scope, continuation);
   }

   @Override
   public final Flow withContext(CoroutineContext context, int capacity, BufferOverflow overflow) {
      return FlowBuffers.fuse(this, context, capacity, overflow);
   }
}
