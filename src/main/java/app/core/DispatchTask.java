/*
 * Delayed task for a kotlinx event loop: when its time comes, it resumes the waiting continuation
 * with Unit directly on the running thread, passing the loop as dispatcher.
 */
package app.core;

import kotlin.Unit;

public final class DispatchTask extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {
   public final kotlinx.coroutines.EventLoopImplBase target;
   public final kotlinx.coroutines.CancellableContinuation dispatcher;

   public DispatchTask(kotlinx.coroutines.EventLoopImplBase target, long timeMillis, kotlinx.coroutines.CancellableContinuation dispatcher) {
      super(timeMillis);
      this.target = target;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      this.dispatcher.resumeUndispatched(this.target, Unit.INSTANCE);
   }

   @Override
   public final String toString() {
      // The text is the base description followed by the continuation, which helps identify which
      // waiter a pending task belongs to.
      return super.toString() + this.dispatcher;
   }
}
