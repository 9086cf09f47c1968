/*
 * Interrupts the thread that created it when its job is cancelled, and coordinates with release()
 * through an int state that is updated by Unsafe compare-and-swap. invoke moves the state from
 * running to interrupting, interrupts the runner, then marks it interrupted. release moves the
 * state from running to released and disposes the attached disposable. If an interrupt already
 * happened, release instead waits for it to finish and clears the interrupt flag.
 */
package app.core;

import kotlinx.coroutines.JobNode;

public final class CancellableTask3 extends JobNode {
    // State: 0 = running, 1 = released, 2 = interrupting, 3 = interrupted
    public static final long stateOffset;
    private volatile int _state$volatile;
    /**
     * Captured at construction, so the constructing thread is the one invoke interrupts.
     */
    public final Thread runner = Thread.currentThread();
    public Disposable2 disposable;

    static {
        try {
            stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(CancellableTask3.class.getDeclaredField("_state$volatile"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    public static void throwIllegalState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        int state;
        while (true) {
            state = UnsafeAccess.UNSAFE.getIntVolatile(this, stateOffset);
            if (state != 0) {
                if (state == 1 || state == 2 || state == 3) {
                    return;
                } else {
                    throwIllegalState(state);
                    throw null;
                }
            }
            // Claiming state 2 before interrupting makes release spin rather than return while the
            // interrupt is still in progress.
            if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, stateOffset, state, 2)) break;
        }
        runner.interrupt();
        UnsafeAccess.UNSAFE.putIntVolatile(this, stateOffset, 3);
    }

    public final void release() {
        int state;
        while (true) {
            state = UnsafeAccess.UNSAFE.getIntVolatile(this, stateOffset);
            if (state != 0) {
                // Busy-waits until invoke reaches state 3, so a pending interrupt cannot land
                // after release has returned.
                if (state == 2) continue;
                if (state == 3) {
                    // Clears the calling thread's interrupt flag; the disposable is not disposed
                    // on this path.
                    Thread.interrupted();
                    return;
                } else {
                    throwIllegalState(state);
                    throw null;
                }
            }
            if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, stateOffset, state, 1)) break;
        }
        Disposable2 d = disposable;
        if (d != null) {
            d.dispose();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
