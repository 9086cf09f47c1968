/*
 * Subscribes the wrapped source through a dispatcher obtained from the policy, passing the stored
 * level to whichever wrapper matches the observer type.
 */
package app.core;

import app.core.k11;
import app.core.u93;

public final class ClassifyingOperator extends NonNullSource {
    public final SharedFlowPolicy source2;
    public final int level;

    public ClassifyingOperator(FlowEmitter sourceA, SharedFlowPolicy sourceB, int level) {
        super(sourceA);
        this.source2 = sourceB;
        this.level = level;
    }

    @Override
    public final void onEvent(u93 observer) {
        // createDispatcher is called once per subscription, before the wrapper type is chosen.
        ScheduledDispatcher dispatcher = this.source2.createDispatcher();
        // org.reactivestreams.Subscriber observers get the k11 wrapper; all others go through
        // DrainSubscriber.
        if (observer instanceof org.reactivestreams.Subscriber) {
            this.source.subscribe(new k11((org.reactivestreams.Subscriber) observer, dispatcher, this.level));
        } else {
            this.source.subscribe(new DrainSubscriber(observer, dispatcher, this.level));
        }
    }
}
