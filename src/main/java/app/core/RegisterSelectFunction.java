/*
 * Function object for registerSelectForOnJoin, called with a Cancellable3 and a ResultListener2.
 * invoke reads the state in a loop. If the state is not a Toggleable, the result is set to Unit at
 * once. Otherwise it calls tryStart, retrying while that returns a negative value, and stores the
 * handle returned by ti0.catch_ for a ContinuationResumer.
 */
package app.core;

import kotlin.Unit;

import app.core.d71;
import app.core.ti0;

public final class RegisterSelectFunction extends d71 implements Function32 {

	public static final RegisterSelectFunction INSTANCE = new RegisterSelectFunction(3, Cancellable3.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

	public RegisterSelectFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(final Object p1, final Object p2, final Object p3) {
		Cancellable3 cancellable3 = (Cancellable3) p1;
		ResultListener2 resultListener2 = (ResultListener2) p2;

		int marker = Cancellable3.flags;
		while (true) {
			Object xy = cancellable3.getState();
			if (!(xy instanceof Toggleable)) {
				resultListener2.result = Unit.INSTANCE; // Already complete: select right away

			} else {
				if (cancellable3.tryStart(xy) < 0) {
					// A negative result sends the loop back to read the state again.
					continue;
				}
				resultListener2.disposeHandle = ti0.catch_(cancellable3, true, new ContinuationResumer(cancellable3, resultListener2));
			}
			return Unit.INSTANCE;
		}
	}
}
