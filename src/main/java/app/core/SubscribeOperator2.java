/*
 * Subscribes each EventSubscriber by wrapping it in a Wrapper built from this source and 20, then
 * attaching that Wrapper to the upstream SubscribeOperator.
 */
package app.core;

public final class SubscribeOperator2 extends StreamSource {
    public final SubscribeOperator source;

    public SubscribeOperator2(SubscribeOperator subscribeOperator, MultiModeCallback multiModeCallback) {
        this.source = subscribeOperator;
    }

    @Override // app.core.StreamSource
    public final void subscribe(EventSubscriber subscriber) {
        Wrapper wrapper = new Wrapper(this, 20, subscriber);
        this.source.attach(wrapper);
    }
}
