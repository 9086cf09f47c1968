/*
 * Connects one upstream Flowable to a changing set of SubscriberSlot subscribers. It buffers up to
 * prefetch items and sends each item to all attached slots at the pace of the slowest one. The
 * upstream callbacks only store state, either in the queue or in the terminal value, and then call
 * drain, which is the one place items and terminal signals are delivered. The subscriber array is
 * replaced copy-on-write with compare-and-set, and the TERMINATED array marks the end. On
 * termination or dispose, the connection clears itself from the shared owner reference if that
 * reference still points to it.
 */
package app.core;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;

import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MulticastConnection extends AtomicInteger implements FlowableSubscriber, Disposable {
    /**
     * EMPTY and TERMINATED are both zero-length arrays and are told apart only by identity. EMPTY
     * means no current subscribers, and TERMINATED marks a finished or disposed connection.
     */
    public static final SubscriberSlot[] EMPTY = new SubscriberSlot[0];
    public static final SubscriberSlot[] TERMINATED = new SubscriberSlot[0];
    public final AtomicBoolean connected;
    /**
     * 0 for a plain queue, otherwise the fusion mode the upstream queue accepted. In mode 1, drain
     * never calls request upstream.
     */
    public int fusionMode;
    public final int prefetch;
    /**
     * Set in onSubscribe to either an SpscArrayQueue of prefetch capacity or the upstream's own
     * fused queue. Drain treats a null queue as empty.
     */
    public volatile SimpleQueue queue;
    public final AtomicReference subscribers = new AtomicReference<>(EMPTY);
    /**
     * Holds the NotificationLite complete or error value once upstream ends, and is null while
     * running. It is written before drain is called, so the drain loop sees it.
     */
    public volatile Object terminal;
    public final AtomicReference upstream = new AtomicReference<>();
    /**
     * Points to this connection while it is current. Termination and dispose clear it by
     * compare-and-set, but only if it still holds this connection.
     */
    public final AtomicReference owner;

    public MulticastConnection(AtomicReference owner, int prefetch) {
        this.owner = owner;
        this.connected = new AtomicBoolean();
        this.prefetch = prefetch;
    }

    public final boolean isTerminated() {
        return this.subscribers.get() == TERMINATED;
    }

    /**
     * Removes slot by building a copy of the array without it and swapping the copy in with
     * compareAndSet. Only the first equal slot is removed. Nothing changes if the array is empty
     * (TERMINATED included) or the slot is absent. For example, removing index 1 from three slots
     * copies element 0, then copies element 2 into position 1, leaving two slots.
     */
    public final void remove(SubscriberSlot slot) {
        while (true) {
            AtomicReference subscribersRef = this.subscribers;
            SubscriberSlot[] current = (SubscriberSlot[]) subscribersRef.get();
            int length = current.length;
            if (length != 0) {
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    } else if (current[i].equals(slot)) {
                        break;
                    } else {
                        i++;
                    }
                }
                if (i >= 0) {
                    SubscriberSlot[] updated = EMPTY;
                    // Removing the last slot installs the shared EMPTY array rather than a new
                    // zero-length one, because emptiness and termination are judged by identity.
                    if (length != 1) {
                        SubscriberSlot[] smaller = new SubscriberSlot[length - 1];
                        System.arraycopy(current, 0, smaller, 0, i);
                        System.arraycopy(current, i + 1, smaller, i, (length - i) - 1);
                        updated = smaller;
                    }
                    // If compareAndSet loses, another thread has changed the array, and the outer
                    // loop searches the new array.
                    do {
                        if (subscribersRef.compareAndSet(current, updated)) {
                            return;
                        }
                    } while (subscribersRef.get() == current);
                    // the array changed meanwhile, start over
                    continue;
                }
                return;
            }
            return;
        }
    }

    /**
     * Returns true once the terminal value has been delivered and drain must stop. Completion
     * waits until the queue is empty so buffered items still go out, but an error is delivered at
     * once even with items queued. In both cases the array is swapped for TERMINATED, so later
     * arrivals see the end, and each subscriber present at the swap receives the terminal signal.
     */
    public final boolean checkTerminated(Object value, boolean empty) {
        int i = 0;
        if (value != null) {
            boolean complete = NotificationLite.isComplete(value);
            SubscriberSlot[] terminated = TERMINATED;
            AtomicReference subscribersRef = this.subscribers;
            AtomicReference ownerRef = this.owner;
            if (complete) {
                if (!empty) {
                    return false;
                }
                // Retries while owner still holds this connection, and stops once the reference
                // has been cleared or replaced by another connection.
                do {
                    if (ownerRef.compareAndSet(this, null)) {
                        break;
                    }
                } while (ownerRef.get() == this);
                SubscriberSlot[] previous = (SubscriberSlot[]) subscribersRef.getAndSet(terminated);
                int length = previous.length;
                while (i < length) {
                    previous[i].downstream.onComplete();
                    i++;
                }
            } else {
                Throwable error = NotificationLite.getError(value);
                do {
                    if (ownerRef.compareAndSet(this, null)) {
                        break;
                    }
                } while (ownerRef.get() == this);
                SubscriberSlot[] previous = (SubscriberSlot[]) subscribersRef.getAndSet(terminated);
                // With no subscriber to receive it, the error goes to ArrayFormatter.reportError
                // instead of being dropped.
                if (previous.length == 0) {
                    ArrayFormatter.reportError(error);
                } else {
                    int length = previous.length;
                    while (i < length) {
                        previous[i].downstream.onError(error);
                        i++;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        // setOnce accepts only the first subscription; when it returns false, this method does
        // nothing.
        if (SubscriptionHelper.setOnce(this.upstream, subscription)) {
            if (subscription instanceof QueueSubscription) {
                QueueFuseable fusableQueue = (QueueSubscription) subscription;
                int requestFusion = fusableQueue.requestFusion(7);
                // In mode 1, the fused queue already holds every item and ends when poll returns
                // null. Completion is therefore recorded immediately, and drain runs without
                // requesting anything.
                if (requestFusion == 1) {
                    this.fusionMode = requestFusion;
                    this.queue = fusableQueue;
                    this.terminal = NotificationLite.complete();
                    drain();
                    return;
                } else if (requestFusion == 2) {
                    this.fusionMode = requestFusion;
                    this.queue = fusableQueue;
                    subscription.request(this.prefetch);
                    return;
                }
            }
            // Without fusion, a bounded queue of prefetch slots matches the amount requested, so
            // an upstream that respects requests never overfills it.
            this.queue = new SpscArrayQueue(this.prefetch);
            subscription.request(this.prefetch);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // In a fused mode the item is already in the upstream queue, so only drain is needed.
        // Otherwise, a failed offer means upstream sent more items than were requested.
        if (this.fusionMode != 0 || this.queue.offer(obj)) {
            drain();
        } else {
            onError(new MissingBackpressureException("Prefetch queue is full?!"));
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Only the first terminal event counts; a later error goes to reportError instead.
        if (this.terminal != null) {
            ArrayFormatter.reportError(th);
            return;
        }
        this.terminal = NotificationLite.error(th);
        drain();
    }

    @Override
    public final void onComplete() {
        if (this.terminal == null) {
            this.terminal = NotificationLite.complete();
            drain();
        }
    }

    @Override
    public final void dispose() {
        AtomicReference ownerRef;
        AtomicReference subscribersRef = this.subscribers;
        // The plain get skips the write when already terminated. getAndSet then ensures that only
        // one caller clears owner and cancels upstream.
        if (subscribersRef.get() != TERMINATED && subscribersRef.getAndSet(TERMINATED) != TERMINATED) {
            do {
                ownerRef = this.owner;
                if (ownerRef.compareAndSet(this, null)) {
                    break;
                }
            } while (ownerRef.get() == this);
            SubscriptionHelper.cancel(this.upstream);
        }
    }

    public final void drain() {
        // The counter inherited from AtomicInteger lets only the caller that raises it from 0 run
        // the loop. Calls that arrive meanwhile just add to the counter, which makes the loop run
        // again.
        if (getAndIncrement() == 0) {
            AtomicReference subscribers = this.subscribers;
            SubscriberSlot[] current = (SubscriberSlot[]) subscribers.get();
            int missed = 1;
            while (true) {
                Object terminal = this.terminal;
                SimpleQueue queue = this.queue;
                // A queue that onSubscribe has not yet set counts as empty.
                boolean empty = queue == null || queue.isEmpty();
                if (checkTerminated(terminal, empty)) {
                    return;
                }
                emitting: {
                    if (!empty) {
                        int cancelled = 0;
                        // Demand is the smallest remaining request over the live slots, so no slot
                        // receives more than it asked for. For example, remaining requests of 6
                        // (10 requested, 4 emitted) and 3 give a demand of 3.
                        long demand = Long.MAX_VALUE;
                        // smallest outstanding request among the subscribers still attached
                        for (SubscriberSlot slot : current) {
                            long requested = slot.get();
                            // Long.MIN_VALUE marks a cancelled slot; such slots are skipped and
                            // counted.
                            if (requested != Long.MIN_VALUE) {
                                demand = Math.min(demand, requested - slot.emitted);
                            } else {
                                cancelled++;
                            }
                        }
                        if (current.length != cancelled) {
                            int emitted = 0;
                            while (true) {
                                long emittedCount = emitted;
                                if (emittedCount < demand) {
                                    Object latestTerminal = this.terminal;
                                    Object item;
                                    try {
                                        // If poll throws, upstream is cancelled and the exception
                                        // becomes the terminal error, which checkTerminated then
                                        // delivers.
                                        item = queue.poll();
                                    } catch (Throwable e) {
                                        Exceptions.throwIfFatal(e);
                                        ((Subscription) this.upstream.get()).cancel();
                                        latestTerminal = NotificationLite.error(e);
                                        this.terminal = latestTerminal;
                                        item = null;
                                    }
                                    empty = item == null;
                                    // Rechecked for each item, so an error stops emission at once
                                    // and completion is seen as soon as the queue empties.
                                    if (checkTerminated(latestTerminal, empty)) {
                                        return;
                                    }
                                    if (!empty) {
                                        Object value = NotificationLite.getValue(item);
                                        boolean sawCancelled = false;
                                        for (SubscriberSlot slot : current) {
                                            long requested = slot.get();
                                            if (requested != Long.MIN_VALUE) {
                                                // Slots with an unbounded request of Long.MAX_VALUE
                                                // skip the emitted count, since it would never limit
                                                // them.
                                                if (requested != Long.MAX_VALUE) {
                                                    slot.emitted += 1L;
                                                }
                                                slot.downstream.onNext(value);
                                            } else {
                                                sawCancelled = true;
                                            }
                                        }
                                        emitted++;
                                        SubscriberSlot[] latest = (SubscriberSlot[]) subscribers.get();
                                        // Emission continues only while no cancelled slot was seen
                                        // and the array is still the one demand was computed from.
                                        // Otherwise, what was sent is requested again and the
                                        // outer loop restarts with the latest array, so demand is
                                        // recomputed.
                                        if (!sawCancelled && latest == current) {
                                            continue;
                                        }
                                        if (emitted != 0 && this.fusionMode != 1) {
                                            ((Subscription) this.upstream.get()).request(emitted);
                                        }
                                        current = latest;
                                        break;
                                    }
                                }
                                // Replenishes upstream by the number of items just emitted. Mode 1
                                // skips this because requests never refill its queue.
                                if (emitted != 0 && this.fusionMode != 1) {
                                    ((Subscription) this.upstream.get()).request(emittedCount);
                                }
                                // If demand was used up with items still queued, the outer loop
                                // runs again with fresh demand. If the queue emptied or demand was
                                // zero, the code leaves the emitting block and checks for missed
                                // drain calls.
                                if (demand != 0L && !empty) {
                                    break;
                                }
                                break emitting;
                            }
                        } else {
                            // every subscriber is cancelled: drop one item
                            Object latestTerminal = this.terminal;
                            Object item;
                            try {
                                item = queue.poll();
                            } catch (Throwable e) {
                                Exceptions.throwIfFatal(e);
                                ((Subscription) this.upstream.get()).cancel();
                                latestTerminal = NotificationLite.error(e);
                                this.terminal = latestTerminal;
                                item = null;
                            }
                            if (checkTerminated(latestTerminal, item == null)) {
                                return;
                            }
                            // Dropping an item frees a queue slot, so one replacement is requested
                            // to keep the source flowing while nobody listens.
                            if (this.fusionMode != 1) {
                                ((Subscription) this.upstream.get()).request(1L);
                            }
                        }
                        continue;
                    }
                }
                // Subtracts the drain calls already handled. A non-zero result means drain was
                // called again during this pass, so the loop refreshes the subscriber array and
                // repeats.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
                current = (SubscriberSlot[]) subscribers.get();
            }
        }
    }
}
