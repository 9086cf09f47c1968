/*
 * Bounded lock-free FIFO ring buffer in which producers call addLast and consumers call
 * removeFirst, coordinating only through compare-and-swap on one packed state word and writes to
 * the slot array. addLast returns 0 on success, 1 when the table is full or resizing, and 2 once
 * tryFreeze has closed it. resize freezes the table, copies the live range into one twice as large
 * and publishes it through the next field, which removeFirst's REMOVED result and the patch loops
 * follow. Head and tail are 30-bit counters that wrap on their own and are reduced to slots with
 * mask.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.internal.Symbol;
import sun.misc.Unsafe;

public final class LockFreeHashTable {
    /**
     * Field offsets for the Unsafe CAS and volatile reads on _next$volatile and _state$volatile.
     */
    public static final long NEXT_OFFSET;
    public static final long STATE_OFFSET;
    /**
     * Returned by removeFirst while this table is resizing, kept distinct from null, which means
     * empty or not ready.
     */
    public static final Symbol REMOVED;

    /**
     * Successor table; only resize sets it, so it stays null until a resize publishes one.
     */
    private volatile Object _next$volatile;
    // Bits 0-29 hold the head index, bits 30-59 the tail index; bit 60 is set while resizing, bit 61 by tryFreeze.
    private volatile long _state$volatile;
    public final int capacity;
    public final boolean allowOverwrite;
    /**
     * capacity − 1, which reduces the ever-growing head and tail counters to slot indexes.
     */
    public final int mask;
    public final AtomicReferenceArray table;

    static {
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(LockFreeHashTable.class.getDeclaredField("_next$volatile"));
            STATE_OFFSET = unsafe.objectFieldOffset(LockFreeHashTable.class.getDeclaredField("_state$volatile"));
            REMOVED = new Symbol("REMOVE_FROZEN");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public LockFreeHashTable(int capacity, boolean allowOverwrite) {
        this.capacity = capacity;
        this.allowOverwrite = allowOverwrite;
        this.mask = capacity - 1;
        this.table = new AtomicReferenceArray<Object>(capacity);
        // The checks accept only a capacity that is a power of two and at most 2^30: 8 passes
        // because 8 & 7 is 0, while 6 fails because 6 & 5 is 4.
        if (this.mask > 1073741823) {
            ErrorThrower.failIllegalStateMessage("Check failed.");
            throw null;
        } else if ((this.capacity & this.mask) != 0) {
            ErrorThrower.failIllegalStateMessage("Check failed.");
            throw null;
        }
    }

    /**
     * Sets the closed bit unless resizing has started; returns true if the table is or becomes
     * closed and false if a resize got there first, retrying whenever the CAS loses.
     */
    public final boolean tryFreeze() {
        long state;
        do {
            state = UnsafeAccess.UNSAFE.getLongVolatile(this, STATE_OFFSET);
            if ((state & 0x2000000000000000L) != 0) {
                return true;
            }
            if ((state & 0x1000000000000000L) != 0) {
                return false;
            }
        } while (!UnsafeAccess.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, state, state | 0x2000000000000000L));
        return true;
    }

    public final LockFreeHashTable resize() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long stateOffset = STATE_OFFSET;
            long state = unsafe.getLongVolatile(this, stateOffset);
            long frozenState;
            // Setting the resizing bit first makes addLast and removeFirst bail out before moving
            // head or tail, so the range copied below stays fixed.
            if ((state & 0x1000000000000000L) != 0) {
                frozenState = state;
            } else {
                frozenState = 0x1000000000000000L | state;
                if (!unsafe.compareAndSwapLong(this, stateOffset, state, frozenState)) {
                    continue;
                }
            }
            while (true) {
                Unsafe unsafe2 = UnsafeAccess.UNSAFE;
                long nextOffset = NEXT_OFFSET;
                LockFreeHashTable next = (LockFreeHashTable) unsafe2.getObjectVolatile(this, nextOffset);
                // Another thread may already have published a successor, and every caller returns
                // that same one.
                if (next != null) {
                    return next;
                }
                LockFreeHashTable grown = new LockFreeHashTable(this.capacity * 2, this.allowOverwrite);
                // Example: capacity 8 with head 6 and tail 10 copies slots 6, 7, 0, 1 into slots
                // 6, 7, 8, 9 of the 16-slot table, since each element keeps its counter value.
                int head = (int) (frozenState & 0x3fffffffL);
                int tail = (int) ((frozenState & 0xfffffffc0000000L) >> 30);
                // Copy the live range; empty slots become placeholders carrying their index.
                while (true) {
                    int mask = this.mask;
                    int index = head & mask;
                    if (index == (mask & tail)) {
                        break;
                    }
                    Object element = this.table.get(index);
                    if (element == null) {
                        element = new ResultCode(head);
                    }
                    grown.table.set(grown.mask & head, element);
                    head++;
                }
                // The successor keeps head, tail and the closed bit but clears the resizing bit,
                // so it takes operations right away.
                UnsafeAccess.UNSAFE.putLongVolatile(grown, STATE_OFFSET, frozenState & 0xefffffffffffffffL);
                Unsafe unsafe3;
                // Only one candidate wins this CAS; a losing thread drops its copy, and the next
                // pass of the loop returns the winner.
                do {
                    unsafe3 = UnsafeAccess.UNSAFE;
                } while (!unsafe3.compareAndSwapObject(this, NEXT_OFFSET, null, grown) && unsafe3.getObjectVolatile(this, nextOffset) == null);
            }
        }
    }

    public final int addLast(Object element) {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long stateOffset = STATE_OFFSET;
            long state = unsafe.getLongVolatile(this, stateOffset);
            if ((state & 0x3000000000000000L) != 0) {
                if ((state & 0x2000000000000000L) != 0) {
                    return 2;
                }
                return 1;
            }
            int head = (int) (state & 0x3fffffffL);
            int tail = (int) ((state & 0xfffffffc0000000L) >> 30);
            // Full when tail is two slots short of head: capacity 8 with head 0 and tail 6 gives 8
            // & 7 = 0, so at most capacity − 2 elements are held.
            if ((((tail + 2) & (tail + 2)) & this.mask) == (this.mask & head)) {
                return 1;
            }
            // Without overwrite, a non-null tail slot may still hold an element whose removal
            // moved head but has not cleared the slot yet.
            if (this.allowOverwrite || this.table.get(this.mask & tail) == null) {
                // Bumps only the tail field, wrapping it at 2^30, and keeps head and the flag
                // bits.
                long newState = (state & 0xf00000003fffffffL) | ((long) ((tail + 1) & 0x3fffffff) << 30);
                if (unsafe.compareAndSwapLong(this, STATE_OFFSET, state, newState)) {
                    // The element is written after the tail is claimed, so a resize in between
                    // would have copied this slot as an empty placeholder.
                    this.table.set(this.mask & tail, element);
                    LockFreeHashTable current = this;
                    // While a resize is running, fill the placeholder left for this slot in the next table.
                    while ((UnsafeAccess.UNSAFE.getLongVolatile(current, stateOffset) & 0x1000000000000000L) != 0) {
                        current = current.resize();
                        AtomicReferenceArray currentTable = current.table;
                        int index = current.mask & tail;
                        Object existing = currentTable.get(index);
                        if ((existing instanceof ResultCode) && ((ResultCode) existing).code == tail) {
                            currentTable.set(index, element);
                        } else {
                            // Stops following successors once the slot no longer holds this tail's
                            // placeholder.
                            current = null;
                        }
                        if (current == null) {
                            break;
                        }
                    }
                    return 0;
                }
                continue;
            }
            int capacity = this.capacity;
            // Tables under 1024 slots, or more than half full, report 1; otherwise the loop spins
            // until the lagging slot is cleared, so capacity 2048 with 100 elements keeps
            // retrying.
            if (capacity < 1024 || ((tail - head) & 0x3fffffff) > (capacity >> 1)) {
                break;
            }
        }
        return 1;
    }

    /**
     * Returns the head element, REMOVED while resizing, or null when empty, when the head slot
     * holds a placeholder or, with overwrite, when it is not yet written.
     */
    public final Object removeFirst() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long stateOffset = STATE_OFFSET;
            long state = unsafe.getLongVolatile(this, stateOffset);
            if ((state & 0x1000000000000000L) != 0) {
                return REMOVED;
            }
            int head = (int) (state & 0x3fffffffL);
            int mask = this.mask;
            int index = mask & head;
            // Head and tail mapping to the same slot means no elements.
            if ((((int) ((state & 0xfffffffc0000000L) >> 30)) & mask) == index) {
                return null;
            }
            AtomicReferenceArray table = this.table;
            Object element = table.get(index);
            boolean allowOverwrite = this.allowOverwrite;
            if (element == null) {
                if (!allowOverwrite) {
                    // The producer has claimed this slot but not written it yet, so spin until it
                    // does.
                    continue;
                }
            } else if (!(element instanceof ResultCode)) {
                head++;
                long newHead = head & 0x3fffffff;
                if (unsafe.compareAndSwapLong(this, stateOffset, state, (state & ~0x3fffffffL) | newHead)) {
                    // Clearing only after head has moved lets a wrapping producer see the slot as
                    // free.
                    table.set(index, null);
                    return element;
                }
                LockFreeHashTable current = this;
                // With overwrite, head is moved on this table or its successors without rereading
                // the element; newHead is absolute, so the same counter lands wherever the CAS
                // succeeds.
                if (allowOverwrite) {
                    while (true) {
                        Unsafe unsafe2 = UnsafeAccess.UNSAFE;
                        long currentStateOffset = STATE_OFFSET;
                        long currentState = unsafe2.getLongVolatile(current, currentStateOffset);
                        int currentHead = (int) (currentState & 0x3fffffffL);
                        if ((currentState & 0x1000000000000000L) != 0) {
                            // A resizing table hands over to its successor, which carries the same
                            // head and tail.
                            current = current.resize();
                        } else {
                            if (!unsafe2.compareAndSwapLong(current, currentStateOffset, currentState, (currentState & ~0x3fffffffL) | newHead)) {
                                continue;
                            }
                            current.table.set(current.mask & currentHead, null);
                            current = null;
                        }
                        if (current == null) {
                            return element;
                        }
                    }
                }
                // Without overwrite, a lost CAS restarts from a fresh state read.
                continue;
            }
            return null;
        }
    }

    /**
     * Rethrows any Throwable unchecked, since the cast to T is erased at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
