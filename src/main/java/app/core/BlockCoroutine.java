package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class BlockCoroutine extends ChannelFlowView {
    public final Function2 block;

    public BlockCoroutine(Function2 function2, CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy) {
        super(coroutineContext, i, overflowPolicy);
        this.block = function2;
    }

    @Override // app.core.ChannelFlowView
    public Object collectTo(HandlerJob handlerJob, Continuation2 continuation2) {
        // The suspension marker is passed back so the caller suspends. Any other result is
        // reported as Unit.
        Object invoke = this.block.invoke(handlerJob, continuation2);
        if (invoke == CoroutineState2.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }

    @Override // app.core.ChannelFlowView
    public ChannelFlowView create(CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy) {
        return new BlockCoroutine(this.block, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
