/*
 * Node of a kotlinx concurrent linked list whose one volatile int packs a pointer count above bit
 * 16 and a counter in the low 16 bits. A segment counts as removed when that int equals
 * getSegmentSize() and it has a next node. Holders take a pointer with tryIncPointer, which
 * refuses removed segments, and release it with tryDecPointers. Subclasses supply the size and the
 * onSlot hook.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.NotCompleted;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;

import sun.misc.Unsafe;

public abstract class Segment2 extends ConcurrentLinkedListNode<Segment2> implements NotCompleted {
  private volatile int cleanedAndPointers$volatile;
  /**
   * Updates the same field that stateOffset reaches through Unsafe, so both paths share one value.
   */
  public static final AtomicIntegerFieldUpdater POINTERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(Segment2.class, "cleanedAndPointers$volatile");
  public static final long stateOffset;
  public final long id;

  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

  public final boolean tryIncPointer() {
    Unsafe unsafe;
    long j;
    int intVolatile;
    do {
      unsafe = UnsafeAccess.UNSAFE;
      j = stateOffset;
      intVolatile = unsafe.getIntVolatile(this, j);
      // A removed segment gains no pointers; otherwise 65536 is added, raising the pointer count
      // by one, and the CAS is retried until it wins.
      if (intVolatile == getSegmentSize() && getNext() != null) {
        return false;
      }
    } while (!unsafe.compareAndSwapInt(this, j, intVolatile, intVolatile + 65536));
    return true;
  }

  public final void decPointer() {
    // Adds one to the low counter; with size 16 and no pointers, the call moving the state from 15
    // to 16 removes the segment.
    if (POINTERS_UPDATER.incrementAndGet(this) == getSegmentSize()) {
      remove();
    }
  }

  @Override
  public final boolean isRemoved() {
    return UnsafeAccess.UNSAFE.getIntVolatile(this, stateOffset) == getSegmentSize() && getNext() != null;
  }

  public abstract void onSlot(int i, CoroutineContext coroutineContext);

  public abstract int getSegmentSize();

  public final boolean tryDecPointers() {
    // Drops one pointer and reports whether the segment now meets the removed condition.
    return POINTERS_UPDATER.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
  }

  public Segment2(long id, Segment2 prev, int i) {
    super(prev);
    this.id = id;
    // The third argument seeds the pointer count in the upper bits, and the low counter starts at
    // zero.
    this.cleanedAndPointers$volatile = i << 16;
  }

  static {
    try {
      stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(Segment2.class.getDeclaredField("cleanedAndPointers$volatile"));
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }
}
