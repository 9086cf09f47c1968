package app.core;

import kotlin.Unit;

public final class DispatchTask extends TimedTask {
   public final TaskLoop target;
   public final Continuation3 dispatcher;

   /**
    * timeMillis goes to TimedTask. This class only carries the target and the dispatcher.
    */
   public DispatchTask(TaskLoop target, long timeMillis, Continuation3 dispatcher) {
      super(timeMillis);
      this.target = target;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void run() {
      // The task carries no result, so it resumes with Unit.
      this.dispatcher.resumeOn(this.target, Unit.INSTANCE);
   }

   @Override
   public final String toString() {
      return super.toString() + this.dispatcher;
   }
}
