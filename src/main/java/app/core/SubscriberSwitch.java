/*
 * Reactive source whose subscription behaviour is selected by kind. dispatch wraps the incoming
 * observer in the subscriber chosen for that kind and subscribes it to the upstream source. For
 * kinds 0, 1 and 3, a PreparedListener observer gets a different wrapper than other observers.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class SubscriberSwitch extends NonNullSource implements Consumer {
    /**
     * The per-kind argument: a Predicate for kind 1, a Function3 for 2, a TaggedDelegate for 3,
     * this object for 4, and a Callable collection supplier for any kind above 4.
     */
    public final Object source3;
    public final int kind;

    @Override
    public final void dispatch(Observer observer) {
        switch (kind) {
            case 0 -> {
                if (observer instanceof PreparedListener) {
                    source.subscribeActual(new SafeSubscriber((PreparedListener) observer));
                } else {
                    source.subscribeActual(new FlatMapInner(observer));
                }

            }
            case 1 -> {
                var predicate = (Predicate) source3;
                if (observer instanceof PreparedListener) {
                    source.subscribeActual(new FilterMapSubscriber((PreparedListener) observer, predicate, 0));
                } else {
                    source.subscribeActual(new FilterSubscriber(observer, predicate));
                }

            }
            case 2 -> source.subscribeActual(new ConcatMapMaybeSubscriber(observer, (Function3) source3));
            case 3 -> {
                var delegate = (TaggedDelegate) source3;
                if (observer instanceof PreparedListener) {
                    source.subscribeActual(new FilterMapSubscriber((PreparedListener) observer, delegate, 1));
                } else {
                    source.subscribeActual(new TakeProducer(observer, delegate));
                }
            }
            case 4 -> source.subscribeActual(new RequestSubscriber(observer, (SubscriberSwitch) source3));
            default -> {
                // The supplier is called once per subscription, so each observer gets its own
                // collection. If the supplier throws or returns null, the error goes through
                // Log2.throwIfFatal to the observer, and upstream is never subscribed.
                Collection c;
                try {
                    Object result = ((Callable) source3).call();
                    NullChecks.requireNonNull(result, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
                    c = (Collection) result;
                } catch (Throwable error) {
                    Log2.throwIfFatal(error);
                    ErrorSignal.error(error, observer);
                    return;
                }

                ListSubscriber listSubscriber = new ListSubscriber(observer);
                listSubscriber.items = c;
                source.subscribeActual(listSubscriber);
            }
        }
    }

    @Override
    public void accept(Object value) {
    }

    public SubscriberSwitch(FlowEmitter emitter, Object source2, int kind) {
        super(emitter);
        this.kind = kind;
        source3 = source2;
    }

    public SubscriberSwitch(FlowSource flowSource) {
        super(flowSource);
        // With kind 4, source3 points to this object, so RequestSubscriber receives the switch
        // itself.
        this.kind = 4;
        this.source3 = this;
    }
}
