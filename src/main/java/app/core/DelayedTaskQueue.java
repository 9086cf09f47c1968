/*
 * Evicts expired PooledWorker entries from a queue on a fixed-delay schedule. When a time unit is
 * given, the constructor converts the delay to nanoseconds and starts a one-thread scheduled
 * executor that calls run repeatedly. Each run removes every worker whose idleSince is not after
 * the current nanoTime from both the queue and the handler set.
 */
package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class DelayedTaskQueue implements Runnable {
  public final long delayNanos;
  public final ConcurrentLinkedQueue queue;
  public final DisposableSet handler;
  public final ThreadFactory threadFactory;
  public final ScheduledExecutorService executor;
  public final ScheduledFuture scheduledTask;

  public DelayedTaskQueue(long delay, TimeUnit timeUnit, ThreadFactory threadFactory) {
    long delayNanos;
    // A null time unit turns eviction off: delayNanos stays 0, and no executor or task is created.
    if(timeUnit != null) {
      delayNanos = timeUnit.toNanos(delay);
    } else {
      delayNanos = 0L;
    }
    this.delayNanos = delayNanos;

    ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
    this.queue = queue;
    DisposableSet handler = new DisposableSet(0);
    this.handler = handler;

    this.threadFactory = threadFactory;
    ScheduledExecutorService executorService = null;
    ScheduledFuture scheduledTaskHandle = null;

    if(timeUnit != null) {
      executorService = Executors.newScheduledThreadPool(1, ThreadFactories.EVICTOR);
      // The initial delay and the period are both delayNanos; for example, 60 seconds gives
      // 60,000,000,000 ns.
      scheduledTaskHandle = executorService.scheduleWithFixedDelay(this, delayNanos, delayNanos, TimeUnit.NANOSECONDS);
    }

    this.executor = executorService;
    this.scheduledTask = scheduledTaskHandle;
  }

  @Override
  public void run() {
    ConcurrentLinkedQueue queue = this.queue;
    if(!queue.isEmpty()) {
      long currentTime = System.nanoTime();

      // The queue is ordered by expiry, so stop at the first worker that has not expired yet.
      for(PooledWorker worker : (ConcurrentLinkedQueue<PooledWorker>) queue) {
        // idleSince is compared against System.nanoTime as an expiry time.
        if(worker.idleSince > currentTime) {
          return;
        }
        // Only a successful queue removal drops the worker from the handler set, so a worker
        // already taken out elsewhere is not removed twice.
        if(queue.remove(worker)) {
          handler.remove(worker);
        }
      }

    }
  }
}
