package app.core;

import io.reactivex.internal.subscriptions.EmptySubscription;

/**
 * RxJava's EmptySubscription signals for the tree's Observer (its Subscriber copy), written from
 * its callers: a subscriber with no upstream gets an empty subscription, then the error or the
 * completion.
 */
public final class ErrorSignal {
    private ErrorSignal() {
    }

    public static void error(Throwable error, Observer subscriber) {
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onError(error);
    }

    public static void complete(Observer subscriber) {
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onComplete();
    }
}
