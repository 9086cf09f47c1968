/*
 * Coroutine frame for CardReaderSource.resolve that holds the arguments and saved values a
 * suspended call needs on resumption.
 */
package app.core;

import java.io.Serializable;

public final class StateMachineContinuation2 extends AbstractCoroutine {
	public boolean completed;
	public int flags;
	public int index;
	public Object firstArg;
	public Object secondArg;
	public final CardReaderSource owner;
	public Object result;
	public Serializable serializable;
	public MutableValue saved;

	public StateMachineContinuation2(CardReaderSource resolver, AbstractCoroutine continuation) {
		super(continuation);
		this.owner = resolver;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of flags before control returns to resolve.
		this.flags |= 0x80000000;
		// Always re-enters resolve with false as its first argument.
		return this.owner.resolve(false, this);
	}
}
