/*
 * A Maybe source over a SubscribeTask. Each subscription wraps the observer in a new
 * LimitedSubscriber, and createPublisher wraps the same task in a PublisherAdapter of mode 0.
 */
package app.core;

public final class FlowAdapter extends MaybeSource {
    public final SubscribeTask source;

    public FlowAdapter(SubscribeTask subscribeTask) {
        this.source = subscribeTask;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        this.source.subscribe(new LimitedSubscriber(completableObserver));
    }

    public final FlowEmitter createPublisher() {
        return new PublisherAdapter(this.source, 0);
    }
}
