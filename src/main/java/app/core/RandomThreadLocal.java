/*
 * Gives each thread its own new java.util.Random on its first get; the int constructor argument is
 * ignored.
 */
package app.core;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {

    public RandomThreadLocal() {
    }

    @Override // java.lang.ThreadLocal
    public final Random initialValue() {
        return new Random();
    }

    public RandomThreadLocal(int i) {
    }
}
