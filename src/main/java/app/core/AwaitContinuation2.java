/*
 * Continuation for BillingClientImpl.processPurchases: on resume, invokeSuspend stores the value,
 * sets the sign bit of label, and passes this object back to processPurchases, returning whatever
 * that call returns.
 */
package app.core;

public final class AwaitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BillingClientImpl this$0;
    public int label;
    public Object result;

    public AwaitContinuation2(final BillingClientImpl this$0, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processPurchases(this);
    }
}
