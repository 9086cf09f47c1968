/*
 * Wraps an upstream Handler2. On each collection it hands upstream a collector built from the
 * caller's collector and action, and kind chooses which collector type. The result reaches callers
 * as either the suspension marker or Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class FlowWrapper implements Handler2 {
    public final int kind;

    public final Handler2 upstream;

    public final Function2 action;

    public FlowWrapper(Handler2 handler2, Function2 function, int kind) {
        this.kind = kind;
        this.upstream = handler2;
        this.action = function;
    }

    @Override
    public final Object handle(Transformer3 flowCollector, Continuation2 continuation) {
        // kind 0 wraps the collector with a fresh BooleanRef for each collection. Any other kind
        // uses CollectorLambda instead.
        switch (this.kind) {
            case 0:
                Ref.BooleanRef flag = new Ref.BooleanRef();
                Object res = this.upstream.handle(new TrackingCollector(flag, flowCollector, this.action), continuation);
                // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend. Any other
                // finished result is replaced by Unit.
                return res == CoroutineState2.COROUTINE_SUSPENDED ? res : Unit.INSTANCE;
            default:
                Object res2 = this.upstream.handle(new CollectorLambda(flowCollector, 4, this.action), continuation);
                return res2 == CoroutineState2.COROUTINE_SUSPENDED ? res2 : Unit.INSTANCE;
        }
    }
}
