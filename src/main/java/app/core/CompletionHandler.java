/*
 * Runs a subclass-defined step against an observer; start() supplies a new IgnoringObserver. Any
 * other Throwable is logged, reported and rethrown as a NullPointerException that carries it as
 * cause.
 */
package app.core;

public abstract class CompletionHandler {
	public abstract void run(CompletionObserver s);

	public final void start() {
		IgnoringObserver d = new IgnoringObserver(0);
		execute(d);
	}

	public final void execute(CompletionObserver observer) {
		try {
			this.run(observer);
		} catch (NullPointerException npe) {
			throw npe;
		} catch (Throwable e) {
			DebugFlags.log(e);
			ErrorReporter.report(e);
			// Wrapped so the failure can leave without a checked exception.
			NullPointerException error = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
			error.initCause(e);
			throw error;
		}

	}

	public final ChainedObservable wrap(Operation operator) {
		StreamHelper holder = RepeatingController.defaultHelper;
		return new ChainedObservable(this, holder, operator);
	}

	public final ResultSource toSingle() {
		return new ToMaybeAdapter(1, this);
	}
}
