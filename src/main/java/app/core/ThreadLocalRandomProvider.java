package app.core;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends BaseProvider {
    public ThreadLocalRandomProvider() {
        super(0);
    }

    @Override
    public final Random getRandom() {
        Random random = ThreadLocalRandom.current();
        return random;
    }

    /**
     * The int argument is ignored, so it behaves like the no-argument constructor.
     */
    public ThreadLocalRandomProvider(int i) {
        super(0);
    }
}
