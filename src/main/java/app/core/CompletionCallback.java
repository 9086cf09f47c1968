/*
 * Adapts a Kotlin function into a job completion handler that passes the completion cause, null or
 * a Throwable, straight to that function.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class CompletionCallback extends JobNode {
    public final Function1 function;

    public CompletionCallback(Function1 function) {
        this.function = function;
    }

    /**
     * Returning false means the handler runs when the job finishes, not when it first enters the
     * cancelling state.
     */
    @Override
    public final boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable completion) {
        function.invoke(completion);
    }
}
