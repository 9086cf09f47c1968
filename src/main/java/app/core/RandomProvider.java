/*
 * Kotlin Random whose calls use a java.util.Random kept per thread, created on each thread's first
 * use.
 */
package app.core;

import java.util.Random;

public final class RandomProvider extends kotlin.random.AbstractPlatformRandom {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal(0);

    public RandomProvider() {
        super();
    }

    @Override // kotlin.random.AbstractPlatformRandom
    public final Random getImpl() {
        return (Random)this.randomHolder.get();
    }
}
