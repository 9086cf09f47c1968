/*
 * A Flowable that shares one MulticastConnection through an AtomicReference. Subscribers are
 * passed to the parent publisher, while drainLatest makes sure a live connection sits in the
 * reference and is subscribed to upstream once.
 */
package app.core;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestEmitter extends Flowable {
    /**
     * Passed to every MulticastConnection this emitter creates.
     */
    public final int index;
    public final Publisher parent;
    public final AtomicReference currentRef;
    public final Flowable upstream;

    public LatestEmitter(Publisher parentPublisher, Flowable flowEmitter, AtomicReference atomicReference, int i) {
        this.parent = parentPublisher;
        this.upstream = flowEmitter;
        this.currentRef = atomicReference;
        this.index = i;
    }

    @Override
    public final void subscribeActual(Subscriber collector) {
        this.parent.subscribe(collector);
    }

    public final void drainLatest() {
        MulticastConnection multicastProcessor;
        // Reuse the live processor or install a fresh one, then connect it once.
        outer:
        while (true) {
            AtomicReference atomicReference = this.currentRef;
            multicastProcessor = (MulticastConnection) atomicReference.get();
            // A connection that is present and not terminated is reused as it is.
            if (multicastProcessor != null && !multicastProcessor.isTerminated()) {
                break;
            }
            MulticastConnection replacement = new MulticastConnection(atomicReference, this.index);
            do {
                // The inner loop retries the swap while the reference still holds the value read.
                // If another thread changed it, the outer loop rereads and may reuse that thread's
                // connection.
                if (atomicReference.compareAndSet(multicastProcessor, replacement)) {
                    multicastProcessor = replacement;
                    break outer;
                }
            } while (atomicReference.get() == multicastProcessor);
        }
        AtomicBoolean atomicBoolean = multicastProcessor.connected;
        // The plain get() avoids a write when the connection is already connected. The
        // compare-and-set lets exactly one caller subscribe it to upstream.
        if (!atomicBoolean.get() && atomicBoolean.compareAndSet(false, true)) {
            this.upstream.subscribe(multicastProcessor);
        }
    }
}
