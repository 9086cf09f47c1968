/*
 * Key type for a coroutine context; callers share the single INSTANCE.
 */
package app.core;

public final class NoopContinuation implements kotlin.coroutines.CoroutineContext.Key {
	public static final NoopContinuation INSTANCE = new NoopContinuation();
}
