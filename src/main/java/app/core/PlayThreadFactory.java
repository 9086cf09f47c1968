/*
 * Names each thread it hands out.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread factory that gives each new thread a numbered name.
 */
public final class PlayThreadFactory implements ThreadFactory {

  /**
   * Starts at 1, so threads are named PlayBillingLibrary-1, PlayBillingLibrary-2 and so on. The
   * atomic increment keeps the numbers unique across concurrent callers.
   */
  public final AtomicInteger threadCount = new AtomicInteger(1);
  public final ThreadFactory delegate = Executors.defaultThreadFactory();

  /**
   * The billing client argument is not stored.
   */
  public PlayThreadFactory(com.android.billingclient.api.BillingClient host) {}

  @Override
  public Thread newThread(Runnable runnable) {
    // The default factory sets group, priority and non-daemon status; only the name is overridden.
    Thread newThread = delegate.newThread(runnable);
    newThread.setName("PlayBillingLibrary-" + threadCount.getAndIncrement());
    return newThread;
  }
}
