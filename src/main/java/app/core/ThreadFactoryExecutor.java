package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * A pool executor whose threads come from the given factory.
 */
public final class ThreadFactoryExecutor extends PoolExecutor {
	public long idleSince = 0;

	public ThreadFactoryExecutor(final ThreadFactory threadFactory) {
		super(threadFactory);
	}
}
