package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestEmitter extends FlowEmitter {
    public final int index;
    public final ParentPublisher parent;
    public final AtomicReference currentRef;
    public final FlowEmitter upstream;

    public LatestEmitter(ParentPublisher parentPublisher, FlowEmitter flowEmitter, AtomicReference atomicReference, int i) {
        this.parent = parentPublisher;
        this.upstream = flowEmitter;
        this.currentRef = atomicReference;
        this.index = i;
    }

    @Override
    public final void subscribeActual(FlowCollector collector) {
        this.parent.subscribe(collector);
    }

    /**
     * Reuses the current processor unless it is null or terminated. Otherwise it races to install
     * a fresh one.
     */
    public final void drainLatest() {
        MulticastProcessor multicastProcessor;
        // Reuse the live processor or install a fresh one, then connect it once.
        outer:
        while (true) {
            AtomicReference atomicReference = this.currentRef;
            multicastProcessor = (MulticastProcessor) atomicReference.get();
            if (multicastProcessor != null && !multicastProcessor.isTerminated()) {
                break;
            }
            MulticastProcessor replacement = new MulticastProcessor(atomicReference, this.index);
            do {
                if (atomicReference.compareAndSet(multicastProcessor, replacement)) {
                    multicastProcessor = replacement;
                    break outer;
                }
            } while (atomicReference.get() == multicastProcessor);
        }
        AtomicBoolean atomicBoolean = multicastProcessor.connected;
        // The connected flag subscribes upstream to a given processor only once, however many
        // callers arrive.
        if (!atomicBoolean.get() && atomicBoolean.compareAndSet(false, true)) {
            this.upstream.subscribe(multicastProcessor);
        }
    }
}
