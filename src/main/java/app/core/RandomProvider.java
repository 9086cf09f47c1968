package app.core;

import java.util.Random;

public final class RandomProvider extends PlatformRandom {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal(0);

    public RandomProvider() {
        super(0);
    }

    @Override // app.core.PlatformRandom
    public final Random getRandom() {
        return (Random)this.randomHolder.get();
    }
}
