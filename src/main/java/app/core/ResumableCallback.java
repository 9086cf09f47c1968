/*
 * Continuation object for a suspended call into CoroutineOwner, storing saved locals, the last
 * result and a step label.
 */
package app.core;

import java.util.List;

public final class ResumableCallback extends AbstractCoroutine {
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public List L$0;
    public StepState L$1;
    public ResumeContext L$2;
    public List L$3;
    public StepState L$4;
    public final CoroutineOwner this$0;

    public ResumableCallback(CoroutineOwner coroutineOwner, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = coroutineOwner;
    }

    @Override // app.core.AbstractCoroutine
    public final Object resume(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping its lower bits. It then re-enters continueCoroutine
        // with this object as the continuation and empty values for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.continueCoroutine(null, 0, null, this);
    }
}
