/*
 * Base scheduler whose dispatch sends a task through schedule with a nanosecond time unit.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class ScheduledDispatcher implements Disposable {
   public abstract Disposable schedule(Runnable block, TimeUnit unit);

   public void dispatch(Runnable task) {
      // No delay is passed; schedule receives only the task and the unit.
      this.schedule(task, TimeUnit.NANOSECONDS);
   }
}
