package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Never cancellable. On completion it forwards the Throwable unchanged to the function.
 */
public final class CompletionCallback extends Cancellable {
    public final Function1 function;

    public CompletionCallback(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void complete(Throwable completion) {
        function.invoke(completion);
    }
}
