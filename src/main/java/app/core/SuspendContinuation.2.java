/*
 * Holds the resume state for the owner's process method. return_ stores the result and sets the
 * top bit of label while keeping its low bits. It then re-enters process with this same object.
 */
package app.core;

import app.core.kb0;

public final class SuspendContinuation extends kb0 {
    public int label;
    public final Source owner;
    public Source nextState;
    public Object result;
    public FlexHolder state;

    public SuspendContinuation(Source processor, kb0 continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object return_(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
