/*
 * Coroutine frame that, when resumed, re-enters Source.fetch with itself so the suspended call can
 * continue.
 */
package app.core;

public final class ContinuationWrapper extends AbstractCoroutine {
	public int state;
	public Object result;
	public FlexHolder cached;
	public final Source owner;

	public ContinuationWrapper(Source source, AbstractCoroutine continuation) {
		super(continuation);
		this.owner = source;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of state before control returns to owner.fetch.
		this.state |= 0x80000000;
		return this.owner.fetch(this);
	}
}
