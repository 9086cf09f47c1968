/*
 * Resume frame for a suspending collect on the held flow. On resume it stores the result, sets the
 * top bit of bits, and calls collect again with a null collector and itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class ContinuationImpl2 extends ContinuationImpl {
    public Object result;
    public int bits;
    public Object savedState;
    public int savedLabel;
    public final Flow flow;

    public ContinuationImpl2(Flow flowCollector, Continuation continuation2) {
        super(continuation2);
        this.flow = flowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.bits |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
