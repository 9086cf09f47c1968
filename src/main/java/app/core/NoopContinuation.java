package app.core;

public final class NoopContinuation implements kotlin.coroutines.Lpt9 {
	/**
	 * A single shared instance; the class declares no state of its own.
	 */
	public static final NoopContinuation INSTANCE = new NoopContinuation();
}
