package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * Adds nothing and passes the factory straight to ThreadFactoryExecutor.
 */
public final class ThreadFactoryExecutor2 extends ThreadFactoryExecutor {
   public ThreadFactoryExecutor2(ThreadFactory factory) {
      super(factory);
   }
}
