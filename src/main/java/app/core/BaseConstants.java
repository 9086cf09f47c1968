/*
 * Supplies one shared integer constant, ZERO, assigned 0 in a static initializer.
 */
package app.core;

public abstract class BaseConstants extends io.reactivex.Scheduler {

    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
