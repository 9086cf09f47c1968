package app.core;

public enum UnboundedRequest implements Subscriber2 {
    INSTANCE;

    public void accept(Subscription subscription) {
        // Long.MAX_VALUE requests an unbounded number of items.
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void accept(Object obj) {
        accept((Subscription) obj);
    }
}
