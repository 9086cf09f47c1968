/*
 * Filters items for a downstream Observer, in either push mode or the fused mode recorded in
 * sourceMode. In push mode, tryOnNext tests each item and forwards matches. onNext requests one
 * replacement from upstream whenever tryOnNext returns false. In fused mode, downstream pulls
 * through poll, which skips rejected elements.
 */
package app.core;

public final class FilterSubscriber
extends BasicSubscriber
implements org.reactivestreams.Subscriber {
    public final Predicate predicate;

    public FilterSubscriber(Observer subscriber, Predicate predicate) {
        super(subscriber);
        this.predicate = predicate;
    }

    @Override
    public final Object poll() {
        QueueSubscription queue = this.queue;
        while (true) {
            Object element = queue.poll();
            if (element == null) {
                return null;
            }
            if (this.predicate.test(element)) {
                return element;
            }
            // When sourceMode is 2, each skipped element is answered with a request for one more
            // element from the queue.
            if (this.sourceMode == 2) {
                queue.request(1L);
            }
        }
    }

    @Override
    public final void onNext(Object object) {
        if (this.tryOnNext(object)) return;
        this.subscription.request(1L);
    }

    @Override
    public final boolean tryOnNext(Object object) {
        if (this.done) {
            return false;
        }
        int n = this.sourceMode;
        Observer observer = this.downstream;
        // Any nonzero sourceMode forwards null instead of the item and reports it as accepted.
        if (n != 0) {
            observer.onNext(null);
            return true;
        }
        boolean bl;
        try {
            bl = this.predicate.test(object);
        }
        catch (Throwable throwable) {
            Log2.logError(throwable);
            this.subscription.cancel();
            // Returning true after the error stops onNext from requesting another item from the
            // cancelled subscription.
            this.onError(throwable);
            return true;
        }
        if (bl) {
            observer.onNext(object);
        }
        return bl;
    }
}
