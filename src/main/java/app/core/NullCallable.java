package app.core;

import java.util.concurrent.Callable;

/**
 * {@link Callable} that always returns null.
 */
public final class NullCallable implements Callable {
    @Override
    public final Object call() {
        // Never throws, even though Callable allows a checked exception.
        return null;
    }
}
