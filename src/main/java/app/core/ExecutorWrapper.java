package app.core;

import java.util.concurrent.Executor;

import app.core.eh1;

/**
 * An {@link Executor} that hands each {@link Runnable}, wrapped together with its owner, to the
 * owner's executor.
 */
public final class ExecutorWrapper implements Executor {
    public final MainThreadDispatcher owner;

    public ExecutorWrapper(MainThreadDispatcher owner) {
        this.owner = owner;
    }

    /**
     * Never runs the command itself; it always wraps it with the owner and hands it to the owner's
     * handlerExecutor.
     */
    @Override
    public final void execute(Runnable command) {
        (owner).handlerExecutor.execute(
                new eh1(this.owner, 19, (command)));
    }
}
