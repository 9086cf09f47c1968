/*
 * Lock-free task queue that keeps a volatile reference to its current LockFreeHashTable and hands
 * each operation to it. When the current table cannot finish an operation, the caller gets the
 * successor from resize, tries to install it with a compare-and-swap on curOffset, and then
 * retries on whichever table is current. Because the swap expects the old table, only one
 * successor is installed per table, and a thread that loses the race simply retries.
 */
package app.core;

import sun.misc.Unsafe;

public class LockFreeTaskQueue {
  /**
   * Read and written only through Unsafe at curOffset, so each access is a volatile read or a CAS.
   */
  private volatile Object _cur$volatile = new LockFreeHashTable(8, false);

  public static final long curOffset;

  /**
   * Throws any Throwable unchecked through a generic cast, letting the static initializer pass on
   * reflection failures; it never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
    throw (T) th;
  }

  /**
   * Repeats until the current table accepts tryFreeze; a refusal installs the successor and
   * retries on it.
   */
  public final void close() {
    while (true) {
      Unsafe unsafe = UnsafeAccess.UNSAFE;
      long j = curOffset;
      LockFreeHashTable lockFreeHashTable = (LockFreeHashTable) unsafe.getObjectVolatile(this, j);
      if (lockFreeHashTable.tryFreeze()) {
        return;
      }
      LockFreeHashTable lockFreeHashTable2 = lockFreeHashTable.resize();
      // Install the resized table unless another thread has already replaced the current one.
      while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, curOffset, lockFreeHashTable, lockFreeHashTable2) && UnsafeAccess.UNSAFE.getObjectVolatile(this, j) == lockFreeHashTable) {
      }
    }
  }

  public final int size() {
    LockFreeHashTable lockFreeHashTable = (LockFreeHashTable) UnsafeAccess.UNSAFE.getObjectVolatile(this, curOffset);
    lockFreeHashTable.getClass();
    long longVolatile = UnsafeAccess.UNSAFE.getLongVolatile(lockFreeHashTable, LockFreeHashTable.STATE_OFFSET);
    // The state word holds two 30-bit counters, bits 0-29 and 30-59, and the masked difference
    // survives wraparound: low 1073741822 and high 3 give (3 - 1073741822) & 1073741823 = 5.
    return (((int) ((longVolatile & 0xfffffffc0000000L) >> 30)) - ((int) (longVolatile & 1073741823))) & 1073741823;
  }

  public final boolean addLast(Runnable runnable) {
    while (true) {
      Unsafe unsafe = UnsafeAccess.UNSAFE;
      long j = curOffset;
      LockFreeHashTable lockFreeHashTable = (LockFreeHashTable) unsafe.getObjectVolatile(this, j);
      int addLast = lockFreeHashTable.addLast(runnable);
      // Code 0 means added and 2 means rejected; 1 installs the successor and retries, and any
      // other code retries on the current table.
      if (addLast == 0) {
        return true;
      }
      if (addLast != 1) {
        if (addLast == 2) {
          return false;
        }
      } else {
        LockFreeHashTable lockFreeHashTable2 = lockFreeHashTable.resize();
        Unsafe unsafe2;
        do {
          unsafe2 = UnsafeAccess.UNSAFE;
        } while (!unsafe2.compareAndSwapObject(this, curOffset, lockFreeHashTable, lockFreeHashTable2) && unsafe2.getObjectVolatile(this, j) == lockFreeHashTable);
      }
    }
  }

  public final Object removeFirstOrNull() {
    while (true) {
      Unsafe unsafe = UnsafeAccess.UNSAFE;
      long j = curOffset;
      LockFreeHashTable lockFreeHashTable = (LockFreeHashTable) unsafe.getObjectVolatile(this, j);
      Object removeFirst = lockFreeHashTable.removeFirst();
      // Any result but the REMOVED sentinel is returned, including null; REMOVED means the table
      // was superseded, so the successor is installed and the removal retried.
      if (removeFirst != LockFreeHashTable.REMOVED) {
        return removeFirst;
      }
      LockFreeHashTable lockFreeHashTable2 = lockFreeHashTable.resize();
      while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, curOffset, lockFreeHashTable, lockFreeHashTable2) && UnsafeAccess.UNSAFE.getObjectVolatile(this, j) == lockFreeHashTable) {
      }
    }
  }

  static {
    try {
      curOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }
}
