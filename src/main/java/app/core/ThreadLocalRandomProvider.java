/*
 * Kotlin platform Random that delegates to Java's ThreadLocalRandom.
 */
package app.core;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends kotlin.random.AbstractPlatformRandom {
    public ThreadLocalRandomProvider() {
        super();
    }

    @Override
    public final Random getImpl() {
        // Fetched on every call rather than kept in a field, so each call uses the calling
        // thread's own generator.
        Random random = ThreadLocalRandom.current();
        return random;
    }

    public ThreadLocalRandomProvider(int i) {
        super();
    }
}
