/*
 * Singleton Consumer that requests Long.MAX_VALUE from each Subscription it receives, so demand is
 * unbounded.
 */
package app.core;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

public enum UnboundedRequest implements Consumer {
    INSTANCE;

    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void accept(Object obj) {
        accept((Subscription) obj);
    }
}
