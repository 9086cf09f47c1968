/*
 * Attaches a suppressed exception to a target by invoking the Method cached in
 * ReflectionCache.addSuppressed, and does nothing when that Method is null.
 */
package app.core;

import java.lang.reflect.Method;

public class SuppressedReporter {
    public SuppressedReporter() {
    }

    public void addSuppressedSafely(Throwable target, Throwable suppressed) {
        try {
            Method addSuppressed = ReflectionCache.addSuppressed;
            if (addSuppressed != null) {
                addSuppressed.invoke(target, suppressed);
            }
        } catch (Throwable thrown) {
            // Rethrows, unwrapped, whatever the reflective call throws, including an
            // InvocationTargetException that wraps an error from addSuppressed itself.
            throw sneakyThrow(thrown);
        }
    }

    public SuppressedReporter(int unused) {
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
