/*
 * Runs one pool thread of a CoroutineScheduler: the run loop asks findTask for work, runs it, and
 * otherwise parks. findTask first claims a CPU permit from the scheduler's packed control state;
 * without a permit it only takes tasks whose deadline flag is set. stealTask walks the scheduler's
 * workers array and records in minParkTime how long to wait before a last-scheduled task may be
 * taken. Idle workers push themselves onto a versioned parked stack. After the keep-alive time, if
 * more than corePoolSize workers exist, a worker gives up its slot and terminates.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import sun.misc.Unsafe;

/**
 * Worker thread of a {@link CoroutineScheduler}.
 * Runs tasks taken from its local queue, from the global queues or stolen from other workers,
 * and parks while there is nothing to run.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "UnusedAssignment" })
public final class Worker3 extends Thread {
  public final CoroutineScheduler scheduler;
  // Scratch slot through which stealTask hands out the stolen task. It is cleared before
  // returning, so the worker keeps no reference to the task.
  public final MutableValue taskHolder;
  // CPU_ACQUIRED means the worker holds one permit from the control state, which switchState gives
  // back.
  public ThreadState state;
  public boolean fairnessNeeded;
  // Xorshift state for nextInt. It must never be zero, because xorshift applied to zero stays
  // zero.
  public int randomSeed;
  // Nanotime at which a parked worker may terminate; 0 means no deadline is running.
  public long idleDeadline;
  // Shortest wait in nanoseconds, reported by the last failed stealTask, before a victim's
  // last-scheduled task becomes stealable. It is 0 when nothing is pending.
  public long minParkTime;
  private volatile int indexInArray; // index in workers array, can be zero when terminated
  public final LockFreeArrayQueue localQueue;
  private volatile Object nextParkedWorker; // Next worker in the parkedWorkersStack Treiber's stack
  // Parking control word: set to -1 before parking. Any other value ends the park loop, and a CAS
  // from -1 to 1 claims termination.
  private volatile int workerCtl$volatile;

  public static final AtomicIntegerFieldUpdater ctlUpdater = AtomicIntegerFieldUpdater.newUpdater(Worker3.class, "workerCtl$volatile");
  // Raw field offset used for the Unsafe volatile reads, writes and CAS on the control word.
  public static final long workerCtlOffset;

  static {
    try {
      workerCtlOffset = UnsafeAccess.UNSAFE.objectFieldOffset(Worker3.class.getDeclaredField("workerCtl$volatile"));
    } catch (Throwable t) {
      // rethrow throws the original exception without wrapping it, so class initialization fails
      // with that exception. The outer throw is never reached; it only lets the final field count
      // as assigned.
      throw rethrow(t);
    }
  }

  public Worker3(CoroutineScheduler scheduler, int index) {
    // Daemon, so idle workers do not keep the JVM alive.
    setDaemon(true);
    this.scheduler = scheduler;
    setContextClassLoader(CoroutineScheduler.class.getClassLoader());
    this.localQueue = new LockFreeArrayQueue();
    this.taskHolder = new MutableValue(0);
    this.state = ThreadState.DORMANT;
    this.nextParkedWorker = CoroutineScheduler.NOT_IN_STACK;
    int seed = (int) System.nanoTime();
    // A zero seed would make nextInt return only zero, so it is replaced.
    this.randomSeed = seed == 0 ? 42 : seed;
    setIndex(index);
  }

  public final int getIndexInArray() { return indexInArray; }

  /**
   * Returns acquired CPU permit back to the pool
   */
  public final boolean switchState(ThreadState state) {
    boolean hadCpu = this.state == ThreadState.CPU_ACQUIRED;
    // Adds 1<<42, one unit in the permit field, which gives the permit back.
    if (hadCpu) CoroutineScheduler.controlStateUpdater.addAndGet(scheduler, 4398046511104L);
    if (this.state != state) this.state = state;
    return hadCpu;
  }

  public final void setNextParkedWorker(Object value) { nextParkedWorker = value; }

  public final Object getNextParkedWorker() { return nextParkedWorker; }

  public final TimedRunnable findTask(boolean scanLocalQueue) {
    CoroutineScheduler scheduler = this.scheduler;
    TimedRunnable task = null;
    LockFreeArrayQueue localLifoQueue = localQueue;
    // Without a permit the worker first tries to claim one with a CAS that subtracts 1<<42. The
    // loop retries when the state changed in the meantime.
    if (state != ThreadState.CPU_ACQUIRED) {
      AtomicLongFieldUpdater atomicUpdater = CoroutineScheduler.controlStateUpdater;
      long state;
      do {
        state = atomicUpdater.get(scheduler);
        // CPU permits are kept in bits 42..62 of the control state
        if ((int) ((state & 0x7ffffc0000000000L) >> 42) == 0) {
          // No CPU permit is free, so only blocking tasks may run here
          long lastScheduledOffset = LockFreeArrayQueue.LAST_SCHEDULED_OFFSET;
          pollBlocking:
          while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            TimedRunnable lastScheduled = (TimedRunnable) unsafe.getObjectVolatile(localLifoQueue, lastScheduledOffset);
            // A flagged last-scheduled task is taken directly. Otherwise the buffer is scanned
            // backward from the producer end for a flagged task, stopping when the buffer is empty
            // or counts no blocking tasks.
            if (lastScheduled == null || !lastScheduled.deadline) {
              int consumerIndex = unsafe.getIntVolatile(localLifoQueue, LockFreeArrayQueue.CONSUMER_INDEX_OFFSET);
              int producerIndex = unsafe.getIntVolatile(localLifoQueue, LockFreeArrayQueue.PRODUCER_INDEX_OFFSET);
              TimedRunnable extracted;
              do {
                if (consumerIndex == producerIndex
                    || UnsafeAccess.UNSAFE.getIntVolatile(localLifoQueue, LockFreeArrayQueue.BLOCKING_TASKS_OFFSET) == 0) {
                  break pollBlocking;
                }
                producerIndex--;
                extracted = localLifoQueue.tryExtract(producerIndex, true);
              } while (extracted == null);
              task = extracted;
              break;
            }
            while (true) {
              Unsafe casUnsafe = UnsafeAccess.UNSAFE;
              // Clearing the slot by CAS ensures that only one thread takes this task. If another
              // task has replaced it, the whole search restarts.
              if (casUnsafe.compareAndSwapObject(localLifoQueue, LockFreeArrayQueue.LAST_SCHEDULED_OFFSET, lastScheduled, null)) {
                task = lastScheduled;
                break;
              }
              if (casUnsafe.getObjectVolatile(localLifoQueue, lastScheduledOffset) != lastScheduled) {
                continue pollBlocking;
              }
            }
            break;
          }
          // Next come the global blocking queue, and then stealing blocking tasks only (mode 1).
          if (task == null) {
            TimedRunnable blockingTask = (TimedRunnable) scheduler.globalBlockingQueue.removeFirstOrNull();
            if (blockingTask == null) {
              return stealTask(1);
            }
            return blockingTask;
          }
          return task;
        }
      } while (!CoroutineScheduler.controlStateUpdater.compareAndSet(scheduler, state, state - 4398046511104L));
      // From here on the worker holds a permit until switchState gives it back.
      this.state = ThreadState.CPU_ACQUIRED;
    }
    if (scanLocalQueue) {
      // About one call in 2*corePoolSize checks the global queues before the local queue. For
      // example, corePoolSize 4 gives nextInt(8) == 0, which is one call in eight.
      boolean globalFirst = nextInt(scheduler.corePoolSize * 2) == 0;
      if (globalFirst) {
        TimedRunnable value = pollGlobalQueue();
        if (value != null) return value;
      }
      // The last-scheduled slot is taken first, then the buffer.
      task = (TimedRunnable) UnsafeAccess.UNSAFE.getAndSetObject(localLifoQueue, LockFreeArrayQueue.LAST_SCHEDULED_OFFSET, null);
      if (task == null) task = localLifoQueue.pollBuffer();
      if (task != null) return task;
      if (!globalFirst) {
        TimedRunnable value = pollGlobalQueue();
        if (value != null) return value;
      }
    } else {
      TimedRunnable value = pollGlobalQueue();
      if (value != null) return value;
    }
    // Mode 3 accepts any task from other workers.
    return stealTask(3);
  }

  // mode is a bit mask matched against a task's flag: 1 for tasks with deadline set, 2 for the
  // others, 3 for either. Returns null if nothing was taken, after storing in minParkTime the
  // shortest wait until a victim's last-scheduled task is old enough.
  public final TimedRunnable stealTask(int mode) {
    AtomicLongFieldUpdater atomicUpdater = CoroutineScheduler.controlStateUpdater;
    CoroutineScheduler scheduler = this.scheduler;
    // the number of created workers is kept in the lower 21 bits of the control state
    int createdNumber = (int) (atomicUpdater.get(scheduler) & 0x1fffffL);
    // With fewer than two workers there is no other worker to steal from.
    if (createdNumber < 2) return null;

    int currentIndex = nextInt(createdNumber);
    long minDelay = Long.MAX_VALUE;

    // Starts at a random index and wraps, visiting each index in 1..createdNumber once. For
    // example, createdNumber 3 with a start of 2 visits 3, then 1, then 2.
    for (int i = 0; i < createdNumber; i++) {
      currentIndex++;
      if (currentIndex > createdNumber) currentIndex = 1;
      Worker3 worker = (Worker3) scheduler.workers.get(currentIndex);
      if (worker != null && worker != this) {
        LockFreeArrayQueue victimQueue = worker.localQueue;
        TimedRunnable stolen;
        // Modes 1 and 2 scan the victim's buffer from the consumer end, skipping slots that
        // tryExtract refuses; mode 3 simply polls the buffer.
        if (mode != 3) {
          boolean onlyBlocking = mode == 1;
          Unsafe unsafe = UnsafeAccess.UNSAFE;
          int consumerIndex = unsafe.getIntVolatile(victimQueue, LockFreeArrayQueue.CONSUMER_INDEX_OFFSET);
          int producerIndex = unsafe.getIntVolatile(victimQueue, LockFreeArrayQueue.PRODUCER_INDEX_OFFSET);
          while (true) {
            if (consumerIndex != producerIndex
                && (!onlyBlocking || UnsafeAccess.UNSAFE.getIntVolatile(victimQueue, LockFreeArrayQueue.BLOCKING_TASKS_OFFSET) != 0)) {
              int nextIndex = consumerIndex + 1;
              stolen = victimQueue.tryExtract(consumerIndex, onlyBlocking);
              if (stolen == null) {
                consumerIndex = nextIndex;
                continue;
              }
              break;
            }
            stolen = null;
            break;
          }
        } else {
          stolen = victimQueue.pollBuffer();
        }
        MutableValue taskHolderRef = taskHolder;
        // -1: a task was taken, -2: nothing to take, > 0: nanoseconds until the last task may be taken
        long body;
        if (stolen == null) {
          long lastScheduledOffset = LockFreeArrayQueue.LAST_SCHEDULED_OFFSET;
          stealLast:
          while (true) {
            TimedRunnable lastScheduled = (TimedRunnable) UnsafeAccess.UNSAFE.getObjectVolatile(victimQueue, lastScheduledOffset);
            // A task whose flag does not match mode cannot be taken, which gives -2.
            if (lastScheduled == null || ((lastScheduled.deadline ? 1 : 2) & mode) == 0) {
              body = -2L;
              break;
            }
            long age = System.nanoTime() - lastScheduled.submissionTime;
            long resolution = SchedulerConfig.STEAL_RESOLUTION_NS;
            // A last-scheduled task younger than STEAL_RESOLUTION_NS stays with its owner. The
            // remaining time is reported so that the caller can park that long.
            if (age < resolution) {
              body = resolution - age;
              break;
            }
            Unsafe unsafe;
            do {
              unsafe = UnsafeAccess.UNSAFE;
              // Retries the CAS while the slot still holds this task. If the slot changed, the
              // outer loop reads it again.
              if (unsafe.compareAndSwapObject(victimQueue, LockFreeArrayQueue.LAST_SCHEDULED_OFFSET, lastScheduled, null)) {
                taskHolderRef.value = lastScheduled;
                body = -1L;
                break stealLast;
              }
            } while (unsafe.getObjectVolatile(victimQueue, lastScheduledOffset) == lastScheduled);
          }
        } else {
          taskHolderRef.value = stolen;
          body = -1L;
        }
        if (body == -1L) {
          TimedRunnable value = (TimedRunnable) taskHolderRef.value;
          taskHolderRef.value = null;
          return value;
        } else if (body > 0L) {
          minDelay = Math.min(minDelay, body);
        }
      }
    }
    // Long.MAX_VALUE means no victim reported a wait, so 0 is stored.
    minParkTime = minDelay == Long.MAX_VALUE ? 0L : minDelay;
    return null;
  }

  // Applies one xorshift step, then reduces the result to [0, upperBound). A power of two is
  // masked: 8 gives seed & 7. Other bounds take the modulo of the non-negative part: 6 gives (seed
  // & MAX_VALUE) % 6. An upperBound of 1 always yields 0.
  public final int nextInt(int upperBound) {
    int randomSeed = this.randomSeed;
    randomSeed ^= randomSeed << 13;
    randomSeed ^= randomSeed >> 17;
    randomSeed ^= randomSeed << 5;
    this.randomSeed = randomSeed;
    int mask = upperBound - 1;
    if ((mask & upperBound) == 0) {
      return mask & randomSeed;
    } else {
      return (Integer.MAX_VALUE & randomSeed) % upperBound;
    }
  }

  // Picks the order of the two global queues at random, each going first half the time, and
  // returns null when both are empty.
  public final TimedRunnable pollGlobalQueue() {
    boolean globalBlockingFirst = nextInt(2) == 0;
    LockFreeTaskQueue globalCpuQueue = scheduler.globalBlockingQueue;
    TimedRunnable value;
    if (!globalBlockingFirst) {
      value = (TimedRunnable) globalCpuQueue.removeFirstOrNull();
      if (value != null) return value;
    }
    value = (TimedRunnable) scheduler.globalCpuQueue.removeFirstOrNull();
    if (value != null) return value;
    if (globalBlockingFirst) value = (TimedRunnable) globalCpuQueue.removeFirstOrNull();
    return value;
  }

  // Index 0 marks a terminated worker in the thread name.
  public final void setIndex(int index) {
    setName(scheduler.schedulerName + "-worker-" + (index == 0 ? "TERMINATED" : String.valueOf(index)));
    this.indexInArray = index;
  }

  /**
   * The main loop for a worker thread.
   * Runs the next task found by {@link #findTask(boolean)}; when there is none it parks,
   * first for the stealing delay, then on the parked workers stack, and terminates itself
   * after the keep-alive time if more workers than the core pool size exist.
   */
  @Override
  public final void run() {
    while (true) {
      boolean mayHaveLocalTasks = false;
      while (true) {
        CoroutineScheduler scheduler = this.scheduler;
        // Both scheduler shutdown and this worker's own termination end the thread.
        if (CoroutineScheduler.terminatedUpdater.get(scheduler) == 1 || state == ThreadState.TERMINATED) {
          switchState(ThreadState.TERMINATED);
          return;
        }
        TimedRunnable task = findTask(fairnessNeeded);
        if (task != null) {
          // Finding work resets both park timers.
          minParkTime = 0L;
          idleDeadline = 0L;
          if (state == ThreadState.PARKING) state = ThreadState.BLOCKING;
          // A flagged task gives up the CPU permit through switchState before it runs, so another
          // worker can use the permit, and the scheduler may be asked to create a worker.
          if (task.deadline) {
            if (switchState(ThreadState.BLOCKING) && !scheduler.tryCreateWorker()
                && !scheduler.shouldCreateWorker(CoroutineScheduler.controlStateUpdater.get(scheduler))) {
              scheduler.tryCreateWorker();
            }
            try {
              task.run();
            } catch (Throwable e) {
              // Exceptions go to the thread's uncaught exception handler, so the loop keeps
              // running.
              Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
            // After the flagged task ends, subtracts one from the field that starts at bit 21.
            CoroutineScheduler.controlStateUpdater.addAndGet(scheduler, -2097152L);
            if (state != ThreadState.TERMINATED) state = ThreadState.DORMANT;
            break;
          }
          try {
            task.run();
          } catch (Throwable e) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
          break;
        }
        // fairnessNeeded is cleared once a scan finds nothing.
        fairnessNeeded = false;
        if (minParkTime != 0L) {
          // scan once more before parking for the stealing delay
          if (!mayHaveLocalTasks) {
            mayHaveLocalTasks = true;
            continue;
          }
          switchState(ThreadState.PARKING);
          // Clears a pending interrupt, because parkNanos returns at once while the interrupt flag
          // is set.
          Thread.interrupted();
          LockSupport.parkNanos(minParkTime);
          minParkTime = 0L;
          break;
        }
        if (nextParkedWorker != CoroutineScheduler.NOT_IN_STACK) {
          // -1 marks this worker as waiting; the park loop leaves as soon as the word holds
          // anything else.
          UnsafeAccess.UNSAFE.putIntVolatile(this, workerCtlOffset, -1);
          while (nextParkedWorker != CoroutineScheduler.NOT_IN_STACK) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.getIntVolatile(this, workerCtlOffset) != -1
                || CoroutineScheduler.terminatedUpdater.get(scheduler) == 1
                || state == ThreadState.TERMINATED) {
              break;
            }
            switchState(ThreadState.PARKING);
            Thread.interrupted();
            // The keep-alive deadline is set on the first park only, so repeated wake-ups do not
            // extend it.
            if (idleDeadline == 0L) {
              idleDeadline = System.nanoTime() + scheduler.idleWorkerKeepAliveNs;
            }
            LockSupport.parkNanos(scheduler.idleWorkerKeepAliveNs);
            if (System.nanoTime() - idleDeadline >= 0L) {
              idleDeadline = 0L;
              // Under the workers lock, termination goes ahead only if more than corePoolSize
              // workers exist and a CAS from -1 to 1 on the control word succeeds. Otherwise the
              // worker keeps parking.
              synchronized (scheduler.workers) {
                if (CoroutineScheduler.terminatedUpdater.get(scheduler) == 1) {
                  continue;
                }
                AtomicLongFieldUpdater atomicLongFieldUpdater = CoroutineScheduler.controlStateUpdater;
                if ((int) (atomicLongFieldUpdater.get(scheduler) & 0x1fffffL) <= scheduler.corePoolSize
                    || !unsafe.compareAndSwapInt(this, workerCtlOffset, -1, 1)) {
                  continue;
                }
                int oldIndex = indexInArray;
                setIndex(0);
                scheduler.replaceWorkerIndex(this, oldIndex, 0);
                // getAndDecrement returns the old count, which is the highest index in use, since
                // indices run from 1 to the count. For example, with five workers and this one at
                // 2, worker 5 moves to slot 2 and slot 5 is cleared.
                int lastIndex = (int) (atomicLongFieldUpdater.getAndDecrement(scheduler) & 0x1fffffL);
                if (lastIndex != oldIndex) {
                  // move the last worker into the freed slot
                  Worker3 lastWorker = (Worker3) scheduler.workers.get(lastIndex);
                  scheduler.workers.set(oldIndex, lastWorker);
                  lastWorker.setIndex(oldIndex);
                  scheduler.replaceWorkerIndex(lastWorker, lastIndex, oldIndex);
                }
                scheduler.workers.set(lastIndex, null);
              }
              // Reached only after a successful termination; the termination check at the start of
              // the loop then exits the thread.
              state = ThreadState.TERMINATED;
            }
          }
          continue;
        }
        AtomicLongFieldUpdater atomicLongFieldUpdater = CoroutineScheduler.parkedWorkersStackUpdater;
        if (nextParkedWorker != CoroutineScheduler.NOT_IN_STACK) {
          continue;
        }
        // push this worker: version counter in the upper bits, top index in the lower 21 bits
        long top;
        int index;
        // Links this worker to the current top, then publishes a new top holding the version
        // raised by 1<<21 and this worker's index. Because the version changes, a stale top with
        // the same index fails the CAS.
        do {
          top = atomicLongFieldUpdater.get(scheduler);
          index = indexInArray;
          nextParkedWorker = scheduler.workers.get((int) (top & 0x1fffffL));
        } while (!atomicLongFieldUpdater.compareAndSet(scheduler, top, ((top + 2097152L) & ~0x1fffffL) | index));
      }
    }
  }

  // Casting to the type parameter lets a checked Throwable leave without being declared or
  // wrapped.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
