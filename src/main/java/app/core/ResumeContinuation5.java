/*
 * Continuation state object: when resumed it stores the result, flags its label, and calls the
 * owner's protected_ method with itself.
 */
package app.core;

import app.core.kb0;
import app.core.up0;

public final class ResumeContinuation5 extends kb0 {
    public int state;
    public Object result;
    public int label;
    public final up0 owner;

    public ResumeContinuation5(up0 owner, kb0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // o.kb0
    public final Object return_(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.protected_(this);
    }
}
