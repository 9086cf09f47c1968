/*
 * Ring buffer of up to 127 TimedRunnable tasks in 128 slots. The producer and consumer indices
 * only grow; each is masked with 127 to find its slot, and their difference is the size. offer
 * writes a slot and then advances the producer index, poll claims the consumer index by
 * compare-and-set, and removeAt clears one slot directly, so poll skips slots emptied that way.
 * blockingTasksInBuffer counts queued tasks whose repeating flag is set.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

import sun.misc.Unsafe;

public final class LockFreeArrayQueue {
    public static final long lastScheduledTaskOffset;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater;
    public static final long producerIndexOffset;
    public static final long consumerIndexOffset;
    public static final AtomicIntegerFieldUpdater blockingTasksUpdater;
    public static final long blockingTasksOffset;
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
    private volatile int blockingTasksInBuffer$volatile;
    private volatile int consumerIndex$volatile;
    private volatile Object lastScheduledTask$volatile;
    private volatile int producerIndex$volatile;

    /**
     * The two indices are read separately, so under concurrent use the result may already be
     * stale; the subtraction stays correct after int overflow.
     */
    public final int size() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, producerIndexOffset) - UnsafeAccess.UNSAFE.getIntVolatile(this, consumerIndexOffset);
    }

    public final TimedRunnable poll() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long consumerOffset = consumerIndexOffset;
            int consumerIndex = unsafe.getIntVolatile(this, consumerOffset);
            if (consumerIndex - unsafe.getIntVolatile(this, producerIndexOffset) == 0) {
                return null;
            }
            // Example: consumer index 130 maps to slot 2.
            int index = consumerIndex & 127;
            if (unsafe.compareAndSwapInt(this, consumerOffset, consumerIndex, consumerIndex + 1)) {
                TimedRunnable timedRunnable = (TimedRunnable) this.buffer.getAndSet(index, null);
                // The index is already claimed, so a slot emptied by removeAt is skipped and the
                // loop tries the next one.
                if (timedRunnable == null) {
                    continue;
                }
                if (timedRunnable.repeating) {
                    blockingTasksUpdater.decrementAndGet(this);
                }
                return timedRunnable;
            }
        }
    }

    public final TimedRunnable offer(TimedRunnable timedRunnable) {
        // A full queue hands the task back; null means the task was queued.
        if (size() == 127) {
            return timedRunnable;
        }
        if (timedRunnable.repeating) {
            blockingTasksUpdater.incrementAndGet(this);
        }
        int i = UnsafeAccess.UNSAFE.getIntVolatile(this, producerIndexOffset) & 127;
        // A consumer that has claimed this slot may not have cleared it yet, so yield until it
        // does.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        // The slot is written before the producer index moves, so a consumer that sees the new
        // index finds the task stored.
        this.buffer.lazySet(i, timedRunnable);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    /**
     * Takes the task in slot i only if its repeating flag equals z. Returns null if the slot is
     * empty, if the flag differs or if another thread takes the task first.
     */
    public final TimedRunnable removeAt(int i, boolean z) {
        AtomicReferenceArray atomicReferenceArray;
        int i2 = i & 127;
        TimedRunnable timedRunnable = (TimedRunnable) this.buffer.get(i2);
        if (timedRunnable == null || timedRunnable.repeating != z) {
            return null;
        }
        // The loop retries only while the slot still holds that same task.
        do {
            atomicReferenceArray = this.buffer;
            if (atomicReferenceArray.compareAndSet(i2, timedRunnable, null)) {
                if (!z) {
                    return timedRunnable;
                }
                blockingTasksUpdater.decrementAndGet(this);
                return timedRunnable;
            }
        } while (atomicReferenceArray.get(i2) == timedRunnable);
        return null;
    }

    static {
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            lastScheduledTaskOffset = unsafe.objectFieldOffset(LockFreeArrayQueue.class.getDeclaredField("lastScheduledTask$volatile"));
            producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(LockFreeArrayQueue.class, "producerIndex$volatile");
            producerIndexOffset = unsafe.objectFieldOffset(LockFreeArrayQueue.class.getDeclaredField("producerIndex$volatile"));
            consumerIndexOffset = unsafe.objectFieldOffset(LockFreeArrayQueue.class.getDeclaredField("consumerIndex$volatile"));
            blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(LockFreeArrayQueue.class, "blockingTasksInBuffer$volatile");
            blockingTasksOffset = unsafe.objectFieldOffset(LockFreeArrayQueue.class.getDeclaredField("blockingTasksInBuffer$volatile"));
        } catch (Throwable thrown) {
            // Any failure to find a field fails class initialization, rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
