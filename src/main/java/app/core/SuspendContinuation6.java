/*
 * Saves the suspension state of BillingClientImpl.queryPurchases. When resumed, invokeSuspend
 * stores the incoming result and calls queryPurchases again with this continuation. That lets the
 * call continue from the point recorded in label.
 */
package app.core;

public final class SuspendContinuation6 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final BillingClientImpl this$0;

    public SuspendContinuation6(BillingClientImpl billingClientImpl, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = billingClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryPurchases(null, this);
    }
}
