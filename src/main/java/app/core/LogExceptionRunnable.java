/*
 * Wraps a Runnable so that any throwable it raises is logged at SEVERE, naming the delegate,
 * before it propagates.
 */
package app.core;

import com.google.common.base.Throwables;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogExceptionRunnable implements Runnable {
    public static final Logger logger = Logger.getLogger(LogExceptionRunnable.class.getName());
    public final Runnable delegate;

    public LogExceptionRunnable(Runnable runnable) {
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        Runnable runnable = this.delegate;
        try {
            runnable.run();
        } catch (Throwable th) {
            logger.log(Level.SEVERE, "Exception while executing runnable " + runnable, th);
            // Guava rethrows RuntimeException and Error unchanged here, so the next call is
            // reached only for checked throwables.
            Throwables.throwIfUnchecked(th);
            ErrorThrower.failAssertion(th);
        }
    }

    @Override
    public final String toString() {
        return "LogExceptionRunnable(" + this.delegate + ")";
    }
}
