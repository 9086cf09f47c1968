package app.core;

import java.util.concurrent.ThreadFactory;

import io.reactivex.internal.schedulers.NewThreadWorker;

/**
 * Adds nothing and passes the factory straight to NewThreadWorker.
 */
public final class ThreadFactoryExecutor2 extends NewThreadWorker {
   public ThreadFactoryExecutor2(ThreadFactory factory) {
      super(factory);
   }
}
