/*
 * Subscribes an Observer to one of two kinds of source, chosen by kind. Kind 0 wraps the
 * subscriber in an emitter picked by the BackpressureStrategy in argument and hands that emitter
 * to the source as a listener. Any other kind applies the mapper in argument to the source and
 * subscribes to the publisher it returns, reading a Callable publisher's value directly.
 */
package app.core;

import java.util.concurrent.Callable;

public final class SubscribeAdapter extends FlowEmitter {
    public final int kind;
    public final Object source;
    public final Object argument;

    public SubscribeAdapter(Object source, int kind, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void subscribe(Observer sub) {
        Object value;
        final Callback6 publisher;

        int kind = this.kind;
        Object src = this.source;
        Object arg = this.argument;
        switch(kind) {
            case 0:
                Response subscription;
                // A null strategy makes the switch throw NullPointerException before the
                // subscriber receives anything.
                BackpressureStrategy management = (BackpressureStrategy)arg;
                // ERROR and DROP share BackpressureEmitter and are told apart by 1 and 0. Any
                // strategy not listed gets a LatestEmitter sized by bufferSize.
                switch (management) {
                    case MISSING:
                        subscription = new BackpressureSubscriber(sub);
                        break;
                    case ERROR:
                        subscription = new BackpressureEmitter(sub, 1);
                        break;
                    case DROP:
                        subscription = new BackpressureEmitter(sub, 0);
                        break;
                    case LATEST:
                        subscription = new LatestEmitter(sub);
                        break;
                    default:
                        subscription = new LatestEmitter(sub, bufferSize);
                        break;
                }

                // onSubscribe runs before the listener, so the subscriber holds the subscription
                // before anything is emitted through it.
                sub.onSubscribe(subscription);
                try {
                    ResultListener4 listener = (ResultListener4) src;
                    listener.onResult(subscription);
                } catch (Throwable e) {
                    // A failure in the listener goes to handleThrowable and is then delivered as
                    // an error through the same emitter instead of being thrown to the caller.
                    Log2.handleThrowable(e);
                    subscription.onError(e);
                }

                break;

            default:
                Object mapped;

                try {
                    MapperFunction mapper = (MapperFunction) arg;
                    mapped = mapper.apply(src);
                    // A null result throws here, and the catch below turns it into an error for
                    // sub.
                    MaybeError2.requireNotNull(mapped, "The mapper returned a null Publisher");
                    publisher = (Callback6) mapped;
                } catch (Throwable e) {
                    // A failure in the mapper ends the subscription with an error, and nothing
                    // else is subscribed.
                    ErrorSignal.error(e, sub);
                    return;
                }

                // A callable publisher is resolved directly: null completes, otherwise a single value is emitted.
                if (publisher instanceof Callable) {
                    try {
                        value = ((Callable) publisher).call();
                    } catch (Throwable e) {
                        Log2.handleThrowable(e);
                        ErrorSignal.error(e, sub);
                        return;
                    }

                    if (value == null) {
                        ErrorSignal.complete(sub);
                    } else {
                        sub.onSubscribe(new ScalarSubscription(value, sub));
                    }
                } else {
                    // Otherwise the subscriber is handed to the publisher, which drives all
                    // further signals.
                    publisher.onEvent(sub);
                }


        }
    }
}
