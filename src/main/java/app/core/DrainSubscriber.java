/*
 * Bridges an upstream Subscription to an Observer: it buffers items in a queue and delivers them
 * on a worker, within the limits of downstream requests. onSubscribe uses the upstream's own queue
 * when it accepts fusion, or otherwise a new ArrayQueue sized to prefetch. The drain methods share
 * the inherited atomic counter as a missed-work count, and each terminal path sets cancelled and
 * disposes the worker.
 */
package app.core;

public final class DrainSubscriber extends QueueDrainSubscriber {

    public final Observer actual;

    public DrainSubscriber(Observer flowCollector, ScheduledDispatcher coroutineContext, int i) {
        super(coroutineContext, i);
        this.actual = flowCollector;
    }

    /**
     * Sync-fused path: the queue already holds the whole source. A null poll, or an empty queue
     * once demand is met, means completion, and nothing is ever requested from upstream.
     */
    @Override
    public final void drainSync() {
        Observer observer = this.actual;
        SimpleQueue simpleQueue = this.queue;
        long emitted = this.consumed;
        int missed = 1;
        while (true) {
            long demand = this.requested.get();
            for (; emitted != demand; emitted += 1L) {
                Object item;
                try {
                    item = simpleQueue.poll();
                } catch (Throwable error) {
                    // throwIfFatal rethrows JVM-fatal errors. Any other poll failure cancels
                    // upstream and goes to onError.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error);
                    this.cancelled = true;
                    this.upstream.cancel();
                    observer.onError(error);
                    this.worker.dispose();
                    return;
                }
                if (this.cancelled) {
                    return;
                }
                if (item == null) {
                    this.cancelled = true;
                    observer.onComplete();
                    this.worker.dispose();
                    return;
                }
                observer.onNext(item);
            }
            if (this.cancelled) {
                return;
            }
            if (simpleQueue.isEmpty()) {
                this.cancelled = true;
                observer.onComplete();
                this.worker.dispose();
                return;
            }
            // If more drain calls arrived while looping, it goes round again with the new count.
            // Otherwise it subtracts what was handled and stops once the count reaches zero.
            int current = get();
            if (missed != current) {
                missed = current;
                continue;
            }
            this.consumed = emitted;
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Each pass sends a null onNext as a wake-up so downstream polls for itself. done is read
     * before that signal, so the terminal event only follows a signal sent after the last item was
     * queued.
     */
    @Override
    public final void drainOnCancel() {
        int missed = 1;
        while (!this.cancelled) {
            boolean done = this.done;
            this.actual.onNext(null);
            if (done) {
                this.cancelled = true;
                Throwable error = this.error;
                if (error != null) {
                    this.actual.onError(error);
                } else {
                    this.actual.onComplete();
                }
                this.worker.dispose();
                return;
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof QueueSubscription) {
                FusionRequester queueSubscription = (QueueSubscription) subscription;
                // Mode 1 means every item is already in the queue, so done is set and nothing is
                // requested. Mode 2 still needs the first prefetch request.
                int fusionMode = queueSubscription.requestFusion(7);
                if (fusionMode == 1) {
                    this.sourceMode = 1;
                    this.queue = queueSubscription;
                    this.done = true;
                    this.actual.onSubscribe(this);
                    return;
                }
                if (fusionMode == 2) {
                    this.sourceMode = 2;
                    this.queue = queueSubscription;
                    this.actual.onSubscribe(this);
                    subscription.request(this.prefetch);
                    return;
                }
            }
            this.queue = new ArrayQueue(this.prefetch);
            this.actual.onSubscribe(this);
            subscription.request(this.prefetch);
        }
    }

    @Override
    public final Object poll() {
        // Outside sync mode, it counts consumed items and requests a new batch each time the count
        // reaches limit. With limit 3, the third polled item triggers request(3) and resets the
        // count to 0.
        Object item = this.queue.poll();
        if (item != null && this.sourceMode != 1) {
            long next = this.consumed + 1;
            int limit = this.limit;
            if (next == limit) {
                this.consumed = 0L;
                this.upstream.request(limit);
            } else {
                this.consumed = next;
            }
        }
        return item;
    }

    @Override
    public final void drainAsyncLoop() {
        Observer observer = this.actual;
        SimpleQueue simpleQueue = this.queue;
        long emitted = this.consumed;
        int missed = 1;
        while (true) {
            long demand = this.requested.get();
            while (emitted != demand) {
                // done is read before polling, so a null item with done already true means the
                // source has finished, not that an item arrived between the two reads.
                boolean done = this.done;
                Object item;
                try {
                    item = simpleQueue.poll();
                } catch (Throwable error) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error);
                    this.cancelled = true;
                    this.upstream.cancel();
                    simpleQueue.clear();
                    observer.onError(error);
                    this.worker.dispose();
                    return;
                }
                boolean empty = item == null;
                if (checkTerminated(done, empty, observer)) {
                    return;
                }
                if (empty) {
                    break;
                }
                observer.onNext(item);
                emitted += 1L;
                // Replenishes upstream once a full batch has been emitted
                if (emitted == this.limit) {
                    // Unbounded demand (Long.MAX_VALUE) is not reduced. Otherwise, with demand 10
                    // and limit 4, demand drops to 6, 4 more are requested, and emitted restarts
                    // at 0.
                    if (demand != Long.MAX_VALUE) {
                        demand = this.requested.addAndGet(-emitted);
                    }
                    this.upstream.request(emitted);
                    emitted = 0L;
                }
            }
            // Checking for termination once demand is met means completion isn't held back until
            // another request arrives.
            if (emitted == demand && checkTerminated(this.done, simpleQueue.isEmpty(), observer)) {
                return;
            }
            int current = get();
            if (missed != current) {
                missed = current;
                continue;
            }
            this.consumed = emitted;
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }
}
