/*
 * Runs tasks on the architecture components disk I/O executor when mode is 0, and synchronously on
 * the calling thread for any other mode.
 */
package app.core;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ExecutorWrapper2 implements Executor {
    public final int mode;

    public ExecutorWrapper2(int mode) {
	this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
	switch (mode) {
	case 0:
	    ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
	    return;
	default:
	    runnable.run();
	    return;
	}
    }
}
