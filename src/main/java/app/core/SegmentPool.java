/*
 * Sharded free lists of Segment objects. A shard is chosen by thread id masked with SHARD_COUNT-1,
 * and acquire and release claim it by swapping in EMPTY_BUFFER as a lock, then put a list head
 * back. Lists link through prev, and the head's limit holds the pooled byte total, capped at
 * 65536.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    // Marker placed in a shard while a thread is working on it.
    public static final Segment EMPTY_BUFFER = new Segment(new byte[0], 0, 0, false);
    public static final AtomicReference[] SHARDS;
    /**
     * A power of two, so SHARD_COUNT-1 works as an index mask; e.g. 4 processors give
     * highestOneBit(7) = 4.
     */
    public static final int SHARD_COUNT;

    static {
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        SHARD_COUNT = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        SHARDS = atomicReferenceArr;
    }

    public static final Segment acquire() {
        int x = (int) (Thread.currentThread().getId() & ((long) (SHARD_COUNT - 1)));
        AtomicReference atomicReference = SHARDS[x];
        Segment segment = (Segment) atomicReference.getAndSet(EMPTY_BUFFER);
        // Another thread holds this shard, so a fresh segment is made rather than waiting.
        if (segment == EMPTY_BUFFER) {
            return new Segment();
        }
        // Empty list: releases the lock by restoring null.
        if (segment == null) {
            atomicReference.set((Object) null);
            return new Segment();
        }
        // Unlocks by publishing the rest of the list, then detaches and resets the taken segment.
        atomicReference.set(segment.prev);
        segment.prev = null;
        segment.limit = 0;
        return segment;
    }

    public static final void release(Segment segment) {
        segment.getClass();
        // Only segments unlinked at both ends may be pooled.
        if (!(segment.prev == null && segment.next == null)) {
            ErrorThrower.requireArgument("Failed requirement.");
            return;
        }
        // Shared segments are not pooled.
        if (!segment.shared) {
            int x = (int) (Thread.currentThread().getId() & ((long) (SHARD_COUNT - 1)));
            AtomicReference atomicReference = SHARDS[x];
            Segment segment2 = (Segment) atomicReference.getAndSet(EMPTY_BUFFER);
            // When the shard is locked the segment is simply dropped.
            if (segment2 != EMPTY_BUFFER) {
                int i = 0;
                if (segment2 != null) {
                    i = segment2.limit;
                }
                // A full pool gets its list back unchanged and the segment is dropped.
                if (i >= 65536) {
                    atomicReference.set(segment2);
                    return;
                }
                segment.prev = segment2;
                segment.pos = 0;
                // Each pooled segment adds 8192 to the total kept in the head's limit; e.g. an
                // empty shard gives 8192.
                segment.limit = i + 8192;
                atomicReference.set(segment);
            }
        }
    }
}
