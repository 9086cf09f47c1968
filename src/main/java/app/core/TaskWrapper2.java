/*
 * Adapts a plain Runnable into a TimedRunnable with a delay and a repeating flag; run calls the
 * block directly, and toString describes the task for debugging.
 */
package app.core;

public final class TaskWrapper2 extends TimedRunnable {
	public final Runnable block;

	public TaskWrapper2(Runnable runnable, long delayMs, boolean repeating) {
		// The superclass takes the flag first and the delay second, the reverse of this
		// constructor.
		super(repeating, delayMs);
		this.block = runnable;
	}

	@Override
	public final void run() {
		this.block.run();
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("Task[");
		Runnable task = this.block;

		builder.append(task.getClass().getSimpleName());
		builder.append('@');
		builder.append(kotlinx.coroutines.DebugStringsKt.getHexAddress(task));
		builder.append(", ");
		builder.append(this.delayMs);
		builder.append(", ");
		// The repeating flag prints as Blocking when true and Non-blocking when false.
		builder.append(this.repeating ? "Blocking" : "Non-blocking");
		builder.append(']');

		return builder.toString();
	}
}
