/*
 * An RxJava NewThreadWorker built from a given ThreadFactory, with an added mutable idleSince long
 * that starts at 0.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

import io.reactivex.internal.schedulers.NewThreadWorker;

public final class ThreadFactoryExecutor extends NewThreadWorker {
	public long idleSince = 0;

	public ThreadFactoryExecutor(final ThreadFactory threadFactory) {
		super(threadFactory);
	}
}
