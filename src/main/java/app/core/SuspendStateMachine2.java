/*
 * Continuation frame for a suspend call. invokeSuspend saves the resumed value, sets the sign bit
 * of label and calls Log2.suspendOrReturn again with this frame.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class SuspendStateMachine2 extends AbstractCoroutine {
    public Object value;
    public int label;
    public Function0 function;

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return Log2.suspendOrReturn(null, null, this);
    }

    public SuspendStateMachine2(final Continuation2 continuation2) {
        super(continuation2);
    }
}
