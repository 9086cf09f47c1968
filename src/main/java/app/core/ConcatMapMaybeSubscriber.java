/*
 * Maps each upstream item to a MaybeSource, subscribes to each source at once, and hands their
 * values to downstream within its request limits. Upstream is requested without limit, and each
 * inner source gets an AtomicDisposableObserver tracked in disposables. Values are polled from a
 * lazily created queue, and the AtomicInteger this class extends serializes drainLoop so only one
 * thread emits at a time. Errors gather in errors and are reported on the next drain; completion
 * is signalled only when active is zero and the queue is empty.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatMapMaybeSubscriber extends AtomicInteger implements ConditionalSubscriber, Subscription {
    public final Observer downstream;
    public final AtomicLong requested;
    public Subscription upstream;
    public final ReferenceBox errors;
    public final AtomicInteger active;
    public volatile boolean cancelled;
    public final DisposableSet disposables;
    public final Function3 mapper;
    public final AtomicReference queue;

    public ConcatMapMaybeSubscriber(Observer observer, Function3 function3) {
        this.downstream = observer;
        this.mapper = function3;
        this.requested = new AtomicLong();
        this.disposables = new DisposableSet(0);
        this.errors = new ReferenceBox();
        // Starts at 1 to count the upstream itself, and onNext adds one for each inner source;
        // drainLoop treats 0 as everything finished.
        this.active = new AtomicInteger(1);
        this.queue = new AtomicReference();
    }

    public final void drain() {
        // Only the caller that moves the counter from 0 runs drainLoop. Later callers just raise
        // the counter, and drainLoop sees that as missed work and loops again before it exits.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    @Override
    public final void cancel() {
        // The flag is set before cancelling, so a drainLoop running at the same time stops
        // emitting and clears the queue at its next check.
        this.cancelled = true;
        this.upstream.cancel();
        this.disposables.dispose();
    }

    public final void clearQueue() {
        SpscQueue q = (SpscQueue) this.queue.get();
        if (q != null) {
            q.clear();
        }
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Upstream items only create inner subscriptions, so all of them are requested at
            // once; downstream demand is enforced in drainLoop instead.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onComplete() {
        this.active.decrementAndGet();
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        this.active.decrementAndGet();
        // A throwable that addThrowable rejects goes to ArrayFormatter.onError and is not
        // delivered downstream.
        if (!ErrorHelper.addThrowable(this.errors, th)) {
            ArrayFormatter.onError(th);
            return;
        }
        this.disposables.dispose();
        drain();
    }

    @Override
    public final void onNext(Object obj) {
        MaybeSource maybeSource;
        try {
            Object apply = this.mapper.apply(obj);
            RepeatingController.requireNonNull(apply, "The mapper returned a null MaybeSource");
            maybeSource = (MaybeSource) apply;
        } catch (Throwable th) {
            Log2.debug(th);
            // A mapper that throws or returns null cancels upstream before the error path runs, so
            // no further items arrive.
            this.upstream.cancel();
            onError(th);
            return;
        }
        this.active.getAndIncrement();
        AtomicDisposableObserver atomicDisposableObserver = new AtomicDisposableObserver(this, 1);
        if (!this.cancelled && this.disposables.add(atomicDisposableObserver)) {
            maybeSource.subscribe(atomicDisposableObserver);
        }
    }

    /**
     * Emits up to the current requested count per pass and checks for cancellation and errors
     * before each value. For example, with 2 requested, 3 values queued and active at 1, it emits
     * two values and reaches the j2 == j check without terminating. It then records 2 produced and
     * leaves the third value queued until request is called again.
     */
    public final void drainLoop() {
        Observer observer = this.downstream;
        AtomicInteger atomicInteger = this.active;
        AtomicReference atomicReference = this.queue;
        int i = 1;
        while (true) {
            long j = this.requested.get();
            long j2 = 0;
            while (j2 != j) {
                if (this.cancelled) {
                    clearQueue();
                    return;
                }
                Throwable th = (Throwable) this.errors.get();
                if (th != null) {
                    th = ErrorHelper.terminate(this.errors);
                    clearQueue();
                    observer.onError(th);
                    return;
                }
                boolean z = atomicInteger.get() == 0;
                SpscQueue spscQueue2 = (SpscQueue) atomicReference.get();
                Object obj = null;
                if (spscQueue2 != null) {
                    obj = spscQueue2.poll();
                }
                boolean empty = obj == null;
                // Termination needs both no active sources and nothing polled, so queued values
                // are delivered before onComplete.
                if (z && empty) {
                    Throwable terminate = ErrorHelper.terminate(this.errors);
                    if (terminate != null) {
                        observer.onError(terminate);
                        return;
                    } else {
                        observer.onComplete();
                        return;
                    }
                }
                if (empty) {
                    break;
                }
                observer.onNext(obj);
                j2++;
            }
            if (j2 == j) {
                if (this.cancelled) {
                    clearQueue();
                    return;
                }
                Throwable th2 = (Throwable) this.errors.get();
                if (th2 != null) {
                    th2 = ErrorHelper.terminate(this.errors);
                    clearQueue();
                    observer.onError(th2);
                    return;
                }
                boolean z2 = atomicInteger.get() == 0;
                SpscQueue spscQueue3 = (SpscQueue) atomicReference.get();
                boolean queueEmpty = spscQueue3 == null || spscQueue3.isEmpty();
                if (z2 && queueEmpty) {
                    Throwable terminate2 = ErrorHelper.terminate(this.errors);
                    if (terminate2 != null) {
                        observer.onError(terminate2);
                        return;
                    } else {
                        observer.onComplete();
                        return;
                    }
                }
            }
            if (j2 != 0) {
                ArrayFormatter.produced(this.requested, j2);
            }
            // Subtracts the work already handled; a non-zero result means drain was called during
            // this pass, so the loop runs again.
            i = addAndGet(-i);
            if (i == 0) {
                return;
            }
        }
    }

    /**
     * Creates the queue lazily with capacity FlowEmitter.bufferSize. If another thread installs
     * one first, the CAS fails and the outer loop returns that queue instead.
     */
    public final SpscQueue getOrCreateQueue() {
        while (true) {
            AtomicReference atomicReference = this.queue;
            SpscQueue spscQueue = (SpscQueue) atomicReference.get();
            if (spscQueue != null) {
                return spscQueue;
            }
            SpscQueue spscQueue2 = new SpscQueue(FlowEmitter.bufferSize);
            do {
                if (atomicReference.compareAndSet(null, spscQueue2)) {
                    return spscQueue2;
                }
            } while (atomicReference.get() == null);
        }
    }

    @Override
    public final void request(long j) {
        if (SubscriptionHelper.validate(j)) {
            // Adds to requested through ArrayFormatter.add, then drains so queued values go out at
            // once.
            ArrayFormatter.add(this.requested, j);
            drain();
        }
    }
}
