/*
 * Holds the suspended state of BillingClientImpl.refreshProductDetails. On resume, invokeSuspend
 * stores the result, sets the sign bit of label and calls refreshProductDetails again, passing
 * itself.
 */
package app.core;

public final class ResumeContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final BillingClientImpl parent4;

    public ResumeContinuation4(BillingClientImpl parent, kotlin.coroutines.Continuation cont) {
        super(cont);
        this.parent4 = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return parent4.refreshProductDetails(this);
    }
}
