/*
 * Saves checkCamera's locals and progress across suspensions. resumeWith stores the result, sets
 * label's top bit, and re-enters checkCamera with null arguments and this state object.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class ContinuationState extends AbstractCoroutine {
    public String L$0;
    public CameraTarget L$1;
    public Function1 L$2;
    public SessionHandle L$3;
    public AutoCloseable L$4;
    public PendingCapture L$5;
    public long J$0;
    public Object result;
    public final CameraPolicyChecker this$0;
    public int label;

    public ContinuationState(CameraPolicyChecker checker, AbstractCoroutine completion) {
        super(completion);
        this.this$0 = checker;
    }

    @Override // app.core.AbstractCoroutine
    public final Object resumeWith(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkCamera(null, null, null, this);
    }
}
