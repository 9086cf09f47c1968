package app.core;

/**
 * Abstract with no instance state; loading it only runs the initializer.
 */
public abstract class ThreadLocalHolder {
    public static final int defaultSlot = 0;

    static {
        // The slots are created but the array is not kept.
        ThreadLocal[] slots = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            slots[i] = new ThreadLocal<>();
        }
    }
}
