/*
 * Executor with two backends chosen by kind: 0 hands work to a single-thread ExecutorService made
 * by the no-argument constructor, 1 posts it to the handler of a SourceHolder. getInstance lazily
 * makes one shared single-thread instance with double-checked locking, and the volatile field
 * makes the finished object visible to other threads.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
   public static volatile TaskExecutor instance;
   public final int kind;
   public final Object backend;

   public TaskExecutor() {
      this.kind = 0;
      ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
      this.backend = executor;
   }

   public static Executor getInstance() {
      if (instance != null) {
         return instance;
      } else {
         synchronized(TaskExecutor.class) {
            // Checked again under the lock, so two threads racing past the first check still
            // create only one instance.
            if (instance == null) {
               instance = new TaskExecutor();
            }
         }

         return instance;
      }
   }

   @Override
   public final void execute(Runnable runnable) {
      int kind = this.kind;
      Object backend = this.backend;
      switch (kind) {
         case 0:
            ((ExecutorService)backend).execute(runnable);
            return;
         default:
            ((Handler)((SourceHolder)backend).handler).post(runnable);
            return;
      }
   }

   public TaskExecutor(SourceHolder holder) {
      this.kind = 1;
      this.backend = holder;
   }
}
