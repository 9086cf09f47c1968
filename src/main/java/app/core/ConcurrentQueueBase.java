/*
 * Base for RxJava queue subscriptions that extends AtomicInteger and refuses every offer call.
 */
package app.core;

import io.reactivex.internal.fuseable.QueueSubscription;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ConcurrentQueueBase extends AtomicInteger implements QueueSubscription {
	@Override
	public final boolean offer(Object obj) {
		// Callers may only poll this queue, so any offer fails at once.
		throw new UnsupportedOperationException("Should not be called!");
	}
}
