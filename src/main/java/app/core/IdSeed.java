/*
 * Holds one process-wide AtomicLong whose initial value is 42.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdSeed {
    public static final AtomicLong SEED = new AtomicLong(42L);
}
