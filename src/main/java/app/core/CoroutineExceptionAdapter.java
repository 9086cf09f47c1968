/*
 * Adapts a Producer's onUndeliveredElement callback to a three-argument function, with kind
 * choosing how the second argument is read.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class CoroutineExceptionAdapter extends FunctionReference implements Function32 {
	public final int kind;

	public CoroutineExceptionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
		super(arity, receiver, owner, name, signature, flags);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		// Kind 0 treats p2 as the element itself; any other kind unwraps it from a
		// ChannelResultBox.
		switch (kind) {
			case 0:
				// The throwable is cast but not passed on; only the element and the context reach
				// the callback.
				Throwable throwable = (Throwable) p1;
				CoroutineContext context = (CoroutineContext) p3;
				Function1 onUndelivered = ((Producer) this.receiver).onUndeliveredElement;
				// Throws NullPointerException at this point when the producer has no callback.
				onUndelivered.getClass();
				CoreHelpers.callUndeliveredElement(onUndelivered, p2, context);
				return Unit.INSTANCE;
			default:
				Throwable th = (Throwable) p1;
				Object obj = ((ChannelResultBox) p2).value;
				CoroutineContext context2 = (CoroutineContext) p3;
				Function1 function1 = ((Producer) this.receiver).onUndeliveredElement;
				function1.getClass();
				if (obj instanceof FailedStatus) {
					obj = null;
				}
				obj.getClass();
				CoreHelpers.callUndeliveredElement(function1, obj, context2);
				return Unit.INSTANCE;
		}
	}
}
