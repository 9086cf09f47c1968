/*
 * A channel flow whose producer runs a ProcessCoroutine in a new scope. Copies made for a
 * different context, capacity or overflow policy keep the same scope function and upstream flow.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ProducerCollector extends ChannelFlow {
    public final Function32 scope;

    public ProducerCollector(Function32 function32, Flow flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(i, coroutineContext, bufferOverflow, flow);
        this.scope = function32;
    }

    @Override
    public final ChannelFlowView createCopy(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new ProducerCollector(this.scope, this.flow, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object produceImpl(CoroutineScope coroutineScope, Continuation2 continuation2) {
        Object objRunWithScope = ImageUtils.runWithScope(new ProcessCoroutine(this, coroutineScope, null), continuation2);
        // Suspension is passed through unchanged; otherwise completion is reported as Unit and the
        // scoped block's result is dropped.
        return objRunWithScope == CoroutineState2.COROUTINE_SUSPENDED ? objRunWithScope : Unit.INSTANCE;
    }
}
