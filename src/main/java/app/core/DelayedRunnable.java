/*
 * Wraps a plain Runnable as a coroutine event-loop delayed task due at the given time, running it
 * when the loop fires the task; toString appends the task to the base description.
 */
package app.core;

import kotlinx.coroutines.EventLoopImplBase;

public final class DelayedRunnable extends EventLoopImplBase.DelayedTask {

   public final Runnable task;

   public DelayedRunnable(long uptime, Runnable task) {
      super(uptime);
      this.task = task;
   }

   @Override
   public final void run() {
      task.run();
   }

   @Override
   public final String toString() {
      return new StringBuilder().append(super.toString()).append(task).toString();
   }

}
