/*
 * A single observer object that takes one of three roles, picked by mode. Mode 0 forwards at most
 * one terminal event to a wrapped CompletableObserver. Mode 1 is an inner source of a
 * ConcatMapMaybeSubscriber and merges its results downstream. Other modes hand terminal events to
 * an ObserverDelegate. The object is itself the AtomicReference that holds its upstream
 * Disposable, so onSubscribe, dispose and the mode 0 terminal calls all race on that one slot.
 * Mode 1 uses the subscriber's own counter as a work-in-progress gate: the thread that moves it
 * from 0 to 1 emits directly, while other threads queue and defer to the drain.
 */
package app.core;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposableObserver extends AtomicReference implements Disposable, CompletableObserver, Subscriber {
    /**
     * Picks the role in every method except onNext, which always treats owner as a
     * ConcatMapMaybeSubscriber.
     */
    public final int mode;
    /**
     * Typed as Object and cast per mode: CompletableObserver for 0, ConcatMapMaybeSubscriber for
     * 1, ObserverDelegate otherwise.
     */
    public final Object owner;

    /**
     * Stores the given AtomicInteger as owner. The casts in the event methods need it to be the
     * ConcatMapMaybeSubscriber or ObserverDelegate that matches mode.
     */
    public AtomicDisposableObserver(AtomicInteger atomicInteger, int i) {
        this.mode = i;
        this.owner = atomicInteger;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 1:
                // setOnce accepts only the first Disposable in this slot. A later one is disposed
                // instead of replacing it.
                DisposableHelper.setOnce(this, disposable);
                return;
            default:
                DisposableHelper.setOnce(this, disposable);
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                // Mode 0 wraps the reference's own string form, which shows the held Disposable,
                // in the class name and braces.
                return Helpers.format(AtomicDisposableObserver.class.getSimpleName(), "{", super.toString(), "}");
            default:
                return super.toString();
        }
    }

    /**
     * This constructor always sets mode 0.
     */
    public AtomicDisposableObserver(CompletableObserver completableObserver) {
        this.mode = 0;
        this.owner = completableObserver;
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                // Every mode swaps the slot to DISPOSED and disposes what it held, so any later
                // mode 0 terminal event finds the slot already disposed.
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                // The plain get() skips the swap once the slot is disposed. getAndSet then lets
                // only one of racing onComplete, onError and dispose calls win.
                if (get() != DisposableHelper.DISPOSED) {
                    Disposable disposable = (Disposable) getAndSet(DisposableHelper.DISPOSED);
                    if (disposable != DisposableHelper.DISPOSED) {
                        try {
                            ((CompletableObserver) this.owner).onComplete();
                            return;
                        } finally {
                            // The upstream is disposed after the owner is told, and inside finally
                            // so a throwing callback still releases it. A null value means
                            // onSubscribe never ran.
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                // The source removes itself from the subscriber's set first, so a later dispose of
                // that set does not touch a finished source.
                ConcatMapMaybeSubscriber concatMapMaybeSubscriber = (ConcatMapMaybeSubscriber) this.owner;
                AtomicInteger atomicInteger = concatMapMaybeSubscriber.active;
                concatMapMaybeSubscriber.disposables.delete(this);
                // Winning the 0-to-1 step makes this thread the only emitter, so it can finish the
                // stream without going through the drain.
                if (concatMapMaybeSubscriber.get() == 0 && concatMapMaybeSubscriber.compareAndSet(0, 1)) {
                    // Example: with one active source and no queue, active drops from 1 to 0 and
                    // the queue is null, so the collected errors decide between onError and
                    // onComplete.
                    boolean lastActive = atomicInteger.decrementAndGet() == 0;
                    JNINativeInterface jNINativeInterface = (JNINativeInterface) concatMapMaybeSubscriber.queue.get();
                    if (lastActive && (jNINativeInterface == null || jNINativeInterface.isEmpty())) {
                        Throwable terminate = ExceptionHelper.terminate(concatMapMaybeSubscriber.errors);
                        FlowCollector flowCollector = concatMapMaybeSubscriber.downstream;
                        // Both terminal returns leave the counter at 1, so no later caller can win
                        // the gate after termination.
                        if (terminate != null) {
                            flowCollector.onError(terminate);
                            return;
                        } else {
                            flowCollector.onComplete();
                            return;
                        }
                    } else if (concatMapMaybeSubscriber.decrementAndGet() == 0) {
                        return;
                    } else {
                        concatMapMaybeSubscriber.drainLoop();
                        return;
                    }
                }
                // When the gate is lost, this thread only counts the source as finished and leaves
                // ordering to drain().
                atomicInteger.decrementAndGet();
                concatMapMaybeSubscriber.drain();
                return;
            default:
                ObserverDelegate observerDelegate = (ObserverDelegate) this.owner;
                observerDelegate.upstream.onSubscribe(this);
                observerDelegate.onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        switch (this.mode) {
            case 0:
                if (get() != DisposableHelper.DISPOSED) {
                    Disposable disposable = (Disposable) getAndSet(DisposableHelper.DISPOSED);
                    if (disposable != DisposableHelper.DISPOSED) {
                        try {
                            ((CompletableObserver) this.owner).onError(error);
                            return;
                        } finally {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                        }
                    }
                }
                // Reached when the slot was already disposed or lost the race. The error is
                // reported here rather than dropped.
                ArrayFormatter.reportError(error);
                return;
            case 1:
                ConcatMapMaybeSubscriber concatMapMaybeSubscriber = (ConcatMapMaybeSubscriber) this.owner;
                concatMapMaybeSubscriber.disposables.delete(this);
                // addThrowable fails once errors have been terminated, and then the late error is
                // only reported. Otherwise the whole merge is torn down: upstream is cancelled and
                // every other inner source is disposed before draining.
                if (ExceptionHelper.addThrowable(concatMapMaybeSubscriber.errors, error)) {
                    concatMapMaybeSubscriber.upstream.cancel();
                    concatMapMaybeSubscriber.disposables.dispose();
                    concatMapMaybeSubscriber.active.decrementAndGet();
                    concatMapMaybeSubscriber.drain();
                    return;
                }
                ArrayFormatter.reportError(error);
                return;
            default:
                ObserverDelegate observerDelegate = (ObserverDelegate) this.owner;
                // Other modes pass themselves to the delegate's upstream onSubscribe before
                // forwarding the event, as onComplete does.
                observerDelegate.upstream.onSubscribe(this);
                observerDelegate.onError(error);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        ConcatMapMaybeSubscriber concatMapMaybeSubscriber = (ConcatMapMaybeSubscriber) this.owner;
        concatMapMaybeSubscriber.disposables.delete(this);
        if (concatMapMaybeSubscriber.get() == 0 && concatMapMaybeSubscriber.compareAndSet(0, 1)) {
            boolean lastActive = concatMapMaybeSubscriber.active.decrementAndGet() == 0;
            // With outstanding demand the value goes straight downstream. Without demand it waits
            // in the queue for a later drain.
            if (concatMapMaybeSubscriber.requested.get() != 0) {
                concatMapMaybeSubscriber.downstream.onNext(obj);
                JNINativeInterface jNINativeInterface = (JNINativeInterface) concatMapMaybeSubscriber.queue.get();
                if (lastActive && (jNINativeInterface == null || jNINativeInterface.isEmpty())) {
                    Throwable terminate = ExceptionHelper.terminate(concatMapMaybeSubscriber.errors);
                    FlowCollector flowCollector = concatMapMaybeSubscriber.downstream;
                    if (terminate != null) {
                        flowCollector.onError(terminate);
                        return;
                    } else {
                        flowCollector.onComplete();
                        return;
                    }
                } else {
                    // Not terminal, so the emission is charged against requested through produced
                    // with a count of 1.
                    ArrayFormatter.produced(concatMapMaybeSubscriber.requested, 1);
                }
            } else {
                JNINativeInterface orCreateQueue = concatMapMaybeSubscriber.getOrCreateQueue();
                // The queue is shared with the drain loop, so offers lock on the queue itself.
                synchronized (orCreateQueue) {
                    orCreateQueue.offer(obj);
                }
            }
            if (concatMapMaybeSubscriber.decrementAndGet() == 0) {
                return;
            }
            concatMapMaybeSubscriber.drainLoop();
            return;
        }
        // When the gate is lost, the value is queued and the source counted as done. This thread
        // drains only if the counter was 0 before its increment.
        JNINativeInterface orCreateQueue2 = concatMapMaybeSubscriber.getOrCreateQueue();
        synchronized (orCreateQueue2) {
            orCreateQueue2.offer(obj);
        }
        concatMapMaybeSubscriber.active.decrementAndGet();
        if (concatMapMaybeSubscriber.getAndIncrement() != 0) {
            return;
        }
        concatMapMaybeSubscriber.drainLoop();
    }
}
