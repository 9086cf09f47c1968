/*
 * okhttp task that runs one route plan's TCP connect a single time. It turns any connect failure
 * into a ConnectResult that carries the error, and passes the result to the poller's completedJobs
 * only if the plan is still in pendingJobs. It returns -1 so the task runner does not schedule it
 * again.
 */
package app.core;

import okhttp3.internal.connection.RoutePlanner;

public final class SafeTaskRunner extends okhttp3.internal.concurrent.Task {
   public final RoutePlanner.Plan task;
   public final ConnectionPoller collector;

   public SafeTaskRunner(String name, RoutePlanner.Plan task, ConnectionPoller collector) {
      // True marks the task as cancelable.
      super(name, true);
      this.task = task;
      this.collector = collector;
   }

   @Override
   public final long runOnce() {
      try {
         RoutePlanner.Plan currentTask = this.task;
         RoutePlanner.ConnectResult result;
         try {
            result = currentTask.connectTcp();
         } catch (Throwable e) {
            // A failing task still produces a ConnectResult that holds the error.
            result = new RoutePlanner.ConnectResult(currentTask, null, e);
         }

         ConnectionPoller poller = this.collector;
         // A plan no longer pending has its result dropped, even when the connect succeeded.
         if (poller.pendingJobs.contains(currentTask)) {
            poller.completedJobs.put(result);
         }
         return -1L;
      } catch (Throwable e) {
         // Any error from the pending check or the put reaches the task runner unchanged.
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
