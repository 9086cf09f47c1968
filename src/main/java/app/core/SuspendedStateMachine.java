/*
 * A continuation frame for a suspending ErrorHandler call. It keeps the call's locals and, on
 * resume, stores the result and re-enters the handler with itself.
 */
package app.core;

import app.core.kb0;

public final class SuspendedStateMachine extends kb0 {
    public final ErrorHandler coroutine;
    public FileReadScope stateHolder;
    public boolean started;
    public int resultFlags;
    public ErrorHandler ownerRef;
    public Object result;

    public SuspendedStateMachine(ErrorHandler coroutine, kb0 parent) {
        super(parent);
        this.coroutine = coroutine;
    }

    @Override
    public final Object return_(Object obj) {
        this.result = obj;
        // Mark this call as a resumption of the suspended call.
        this.resultFlags |= Integer.MIN_VALUE;
        // handle receives null plus this frame, and reads the stored result and flag from the
        // frame.
        return this.coroutine.handle(null, this);
    }
}
