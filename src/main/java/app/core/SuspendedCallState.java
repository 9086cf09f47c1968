/*
 * Holds the suspended state of SuspendBlock.handle across suspension points: an int, a
 * transformer, a serializable value and the step label.
 */
package app.core;

import java.io.Serializable;

public final class SuspendedCallState extends AbstractCoroutine {
    public int savedInt;
    public Object result;
    public int label;
    public Transformer3 transformer;
    public Serializable savedValue;
    public final SuspendBlock block;

    public SuspendedCallState(SuspendBlock block, Continuation2 completion) {
        super(completion);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so that the resumed handle call can be told apart from a
        // fresh call, then re-enters handle with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.block.handle(null, this);
    }
}
