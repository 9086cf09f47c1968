/*
 * The lock makes clearFlash and syncBarrier exclusive with each other, so syncBarrier can be used
 * to wait out a clear that is in progress on another thread. Each clear resets flashing, so a
 * second clear with no new flash only logs.
 */
package app.core;

import kotlin.Unit;

/* Clears the wrapped screen flash under a lock, logging when there is nothing to clear. */
public final class ScreenFlashGuard implements Clearable {

    public final Clearable delegate;
    public final Object lock;
    public boolean flashing;

    public ScreenFlashGuard(Clearable delegate) {
        this.delegate = delegate;
        this.lock = new Object();
    }

    /**
     * Takes the lock and releases it straight away. It returns only after any clearFlash already
     * holding the lock has finished.
     */
    public final void syncBarrier() {
        synchronized (lock) {
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void clear() {
        clearFlash();
    }

    public final void clearFlash() {
        synchronized (lock) {
            // The delegate is cleared only when a flash is active and a delegate exists; in both
            // other cases only a log line is written.
            if (flashing) {
                if (delegate != null) {
                    delegate.clear();
                } else {
                    Log2.e("ScreenFlashWrapper");
                }
            } else {
                Log2.e("ScreenFlashWrapper");
            }
            // Reset in every branch, so the state ends as not flashing even when there was nothing
            // to clear.
            flashing = false;
            Unit unit = Unit.INSTANCE;
        }
    }
}
