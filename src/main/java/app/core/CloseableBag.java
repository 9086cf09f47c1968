/*
 * Holds a view model's closeables, keyed and unkeyed, with a lock for guarding them and a cleared
 * flag, plus a helper that closes one closeable.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The closeables a ClosingViewModel holds (lifecycle's ViewModelImpl, whose fields are private),
 * written from its one caller: keyed and plain closeables under one lock, and the cleared flag.
 */
public final class CloseableBag {
    /**
     * Volatile, so a clear on one thread is seen by readers on others without taking the lock.
     */
    public volatile boolean cleared;
    public final Object lock = new Object();
    public final Map keyedCloseables = new LinkedHashMap();
    public final Set closeables = new LinkedHashSet();

    /** Closes one closeable; a failure leaves as an unchecked exception. */
    public static void close(AutoCloseable closeable) {
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
