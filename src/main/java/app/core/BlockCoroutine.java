/*
 * A channel flow whose collection hands the producer scope and the collector's continuation to a
 * stored suspending block. collectTo returns the suspension marker when the block suspends and
 * Unit otherwise, dropping any other value the block returns. create builds a copy with the same
 * block but a new context, capacity and overflow policy, so a rebuffered or fused flow still runs
 * this block.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class BlockCoroutine extends kotlinx.coroutines.flow.internal.ChannelFlow {
    public final Function2 block;

    public BlockCoroutine(Function2 function2, CoroutineContext coroutineContext, int i, kotlinx.coroutines.channels.BufferOverflow overflowPolicy) {
        super(coroutineContext, i, overflowPolicy);
        this.block = function2;
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlow
    public Object collectTo(kotlinx.coroutines.channels.ProducerScope handlerJob, kotlin.coroutines.Continuation continuation2) {
        Object invoke = this.block.invoke(handlerJob, continuation2);
        if (invoke == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }

    @Override // kotlinx.coroutines.flow.internal.ChannelFlow
    public kotlinx.coroutines.flow.internal.ChannelFlow create(CoroutineContext coroutineContext, int i, kotlinx.coroutines.channels.BufferOverflow overflowPolicy) {
        return new BlockCoroutine(this.block, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
