package app.core;

public final class SafeTaskRunner extends NamedQuantity {
   public final Cancellable2 task;
   public final ConnectionPoller collector;

   public SafeTaskRunner(String name, Cancellable2 task, ConnectionPoller collector) {
      super(name);
      this.task = task;
      this.collector = collector;
   }

   @Override
   public final long value() {
      try {
         Cancellable2 currentTask = this.task;
         JobResult result;
         try {
            result = currentTask.getResult();
         } catch (Throwable e) {
            // A failing task still produces a JobResult that holds the error.
            result = new JobResult(currentTask, e, 2);
         }

         ConnectionPoller poller = this.collector;
         // Results for tasks that are no longer pending are dropped.
         if (poller.pendingTasks.contains(currentTask)) {
            poller.results.put(result);
         }
         return -1L;
      } catch (Throwable e) {
         // Any throwable, including checked exceptions, is rethrown unchanged.
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
