package app.core;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} that runs a {@link Runnable}, then returns a result.
 */
public final class RunnableCallable implements Callable {

    public final int kind;
    public final Runnable runnable;
    public final Object result;

    public RunnableCallable(Runnable runnable, Object result, int kind) {
        this.kind = kind;
        this.runnable = runnable;
        this.result = result;
    }

    /**
     * Runs the runnable on every call and returns the same result object; an exception from run
     * propagates instead.
     */
    @Override
    public Object call() {
        runnable.run();
        return result;
    }

}
