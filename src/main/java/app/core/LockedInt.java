/*
 * Int counter bundled with a ReentrantLock that this class never acquires itself.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedInt {
    public int count;
    public final ReentrantLock lock = new ReentrantLock();
}
