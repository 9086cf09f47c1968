/*
 * A two-step coroutine body that invokes a Function2 with the stored receiver and itself as the
 * continuation, then returns the resumed result. label records progress: 0 makes the call, 1
 * accepts the value delivered on resumption, and any later resume goes to ErrorThrower with a
 * completed-coroutine message.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class SuspendContinuation14 extends RestrictedContinuation {

    public int label;

    public final Function2 function;

    @Override
    public final Object invokeSuspend(final Object result) {
        Object object;
        switch (this.label) {
            case 0: {
                // label advances before the call, so resuming a suspended invoke lands in case 1.
                this.label = 1;
                kotlin.ResultKt.throwOnFailure(result);
                final Function2 function2 = function;
                function2.getClass();
                kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
                // If the function suspends, it returns the suspension marker, and that marker goes
                // straight back to the caller.
                object = function2.invoke(receiver, this);
                break;
            }
            case 1: {
                this.label = 2;
                kotlin.ResultKt.throwOnFailure(result);
                object = result;
                break;
            }
            default:
                ErrorThrower.failIllegalStateMessage("This coroutine had already completed");
            return null;
        }
        return object;
    }

    public final Object receiver;

    public SuspendContinuation14(final Function2 function, final Object receiver, final kotlin.coroutines.Continuation completion) {
        super(completion);
        // A null completion fails here with NullPointerException, after super has already run.
        completion.getClass();
        this.function = function;
        this.receiver = receiver;
    }
}
