/*
 * Acts as an Observer that also passes values on to its own subscribers. onNext, onError and
 * onComplete store the newest notification and push it to every registered DisposableEmitter.
 * handleEvent registers a new emitter and first gives it the stored notification. The subscriber
 * list is an immutable array swapped with compareAndSet, and the stored value and a version
 * counter change together under the write lock and are read together under the read lock. The
 * terminal field is set once and decides whether new signals are accepted. After termination the
 * list becomes a sentinel array, so late subscribers get only the terminal signal.
 */
package app.core;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Subject that keeps the latest value and replays it to new subscribers.
public final class PublishSubject extends CoreUtils implements io.reactivex.Observer {
    public static final Object[] EMPTY_OBJECTS;
    /**
     * EMPTY and TERMINATED are separate zero-length arrays compared by identity, so an empty live
     * list and a terminated list stay distinguishable even though neither has elements.
     */
    public static final DisposableEmitter[] EMPTY_SUBSCRIPTIONS;
    public static final DisposableEmitter[] TERMINATED_SUBSCRIPTIONS;
    /**
     * Incremented under the write lock with each stored notification. A new subscriber records it
     * as lastIndex together with the value it reads.
     */
    public long version;
    public final Lock readLock;
    public final Lock writeLock;
    public final AtomicReference subscribers;
    public final AtomicReference value;
    /**
     * Null while the subject is live. Once terminated it holds the error or the COMPLETE sentinel,
     * and it is only ever set from null.
     */
    public final AtomicReference terminal;

    static {
        EMPTY_OBJECTS = new Object[0];
        EMPTY_SUBSCRIPTIONS = new DisposableEmitter[0];
        TERMINATED_SUBSCRIPTIONS = new DisposableEmitter[0];
    }

    public PublishSubject() {
        super();
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = ((ReadWriteLock) lock).readLock();
        this.writeLock = ((ReadWriteLock) lock).writeLock();
        this.subscribers = new AtomicReference(PublishSubject.EMPTY_SUBSCRIPTIONS);
        this.value = new AtomicReference();
        this.terminal = new AtomicReference();
    }

    /**
     * A subscription that arrives after termination is disposed at once; otherwise it is left
     * alone.
     */
    @Override
    public final void onSubscribe(final Disposable resource) {
        if(this.terminal.get() != null) {
            resource.dispose();
        }
    }

    /**
     * Removes the emitter copy-on-write: it finds the emitter by identity and swaps in a copy
     * without it. Example: removing the middle one of three copies index 0, then index 2 into slot
     * 1 of a new two-element array. Removing the only one swaps in the shared EMPTY array. If
     * another thread changes the list before the swap, the outer loop searches the new array. An
     * empty list, or an emitter that is not found, returns with no change.
     */
    public final void remove(DisposableEmitter emitter) {
        while(true) {
            AtomicReference subscribers = this.subscribers;
            DisposableEmitter[] current = (DisposableEmitter[])subscribers.get();
            int length = current.length;
            if(length == 0) {
                return;
            }

            int index = 0;
            while(true) {
                if(index >= length) {
                    index = -1;
                    break;
                }
                if(current[index] == emitter) {
                    break;
                }
                ++index;
            }

            if(index < 0) {
                return;
            }

            DisposableEmitter[] updated;
            if(length == 1) {
                updated = PublishSubject.EMPTY_SUBSCRIPTIONS;
            }
            else {
                updated = new DisposableEmitter[length - 1];
                System.arraycopy(current, 0, updated, 0, index);
                System.arraycopy(current, index + 1, updated, index, length - index - 1);
            }

            do {
                if(subscribers.compareAndSet(current, updated)) {
                    return;
                }
            }
            while(subscribers.get() == current);
        }
    }

    @Override
    public final void onComplete() {
        TraceFreeException complete = TerminalNotification.COMPLETE;
        AtomicReference terminal;
        do {
            terminal = this.terminal;
            // Only the first terminal call wins this compare-and-set. A later onComplete finds
            // terminal already set, leaves the loop and does nothing.
            if (terminal.compareAndSet(null, complete)) {
                Object notification = PredicateFilter.complete();
                // Swapping in TERMINATED takes the current subscribers and also makes handleEvent
                // stop adding new ones.
                DisposableEmitter[] previous = (DisposableEmitter[]) this.subscribers.getAndSet(TERMINATED_SUBSCRIPTIONS);
                if (previous != TERMINATED_SUBSCRIPTIONS) {
                    this.writeLock.lock();
                    ++this.version;
                    this.value.lazySet(notification);
                    this.writeLock.unlock();
                }

                // Each subscriber taken from the old list receives the completion notification
                // along with the version.
                for (DisposableEmitter emitter : previous) {
                    emitter.emit(this.version, notification);
                }
                return;
            }
        }
        while(terminal.get() == null);
    }

    @Override
    public final void onError(Throwable error) {
        ObjectHelper.requireNonNull(error, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference terminal;
        do {
            terminal = this.terminal;
            if(terminal.compareAndSet(null, error)) {
                Object notification = PredicateFilter.error(error);
                DisposableEmitter[] previous = (DisposableEmitter[]) this.subscribers.getAndSet(TERMINATED_SUBSCRIPTIONS);
                if(previous != TERMINATED_SUBSCRIPTIONS) {
                    this.writeLock.lock();
                    ++this.version;
                    this.value.lazySet(notification);
                    this.writeLock.unlock();
                }

                for(DisposableEmitter emitter : previous) {
                    emitter.emit(this.version, notification);
                }

                return;
            }
        }
        while(terminal.get() == null);

        // Reached only when the subject had already terminated. The error cannot go to
        // subscribers, so it is passed to ArrayFormatter.onUndeliverableError.
        ArrayFormatter.onUndeliverableError(error);
    }

    @Override
    public final void onNext(Object item) {
        ObjectHelper.requireNonNull(item, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Items that arrive after termination are dropped without any signal.
        if(this.terminal.get() == null) {
            Object notification = PredicateFilter.next(item);
            // The write lock makes the version bump and the value write one step, so a reader
            // holding the read lock never pairs a new version with an old value.
            this.writeLock.lock();
            ++this.version;
            this.value.lazySet(notification);
            this.writeLock.unlock();
            // The list is read after the value is stored. An emitter registered in between can
            // therefore see this item both through its initial read in handleEvent and through
            // this emit.
            DisposableEmitter[] current = (DisposableEmitter[]) this.subscribers.get();
            for(DisposableEmitter emitter : current) {
                emitter.emit(this.version, notification);
            }
        }
    }

    @Override
    public final void handleEvent(io.reactivex.Observer observer) {
        DisposableEmitter emitter = new DisposableEmitter(observer, this);
        observer.onSubscribe(emitter);
        AtomicReference subscribers = this.subscribers;
        while(true) {
            DisposableEmitter[] current = (DisposableEmitter[])subscribers.get();
            if(current == PublishSubject.TERMINATED_SUBSCRIPTIONS) {
                Throwable error = (Throwable) this.terminal.get();
                // COMPLETE is the sentinel stored by onComplete; any other terminal value is the
                // error passed to onError.
                if(error == TerminalNotification.COMPLETE) {
                    observer.onComplete();
                    return;
                }
                observer.onError(error);
                return;
            }

            int length = current.length;
            // Appends by copying into an array one element longer. If the list changed meanwhile,
            // including a switch to TERMINATED, the compare-and-set fails and the outer loop
            // starts over from the new list.
            DisposableEmitter[] updated = new DisposableEmitter[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = emitter;
            do {
                if(subscribers.compareAndSet(current, updated)) {
                    // The observer may have disposed during onSubscribe or during registration. In
                    // that case the emitter is removed again and nothing is replayed.
                    if(emitter.disposed) {
                        this.remove(emitter);
                        return;
                    }
                    if(!emitter.disposed) {
                        Object latest;
                        // Under the emitter's monitor, the version and the latest notification are
                        // read together under the subject's read lock. emitting is set to true,
                        // and fastPath records whether there was anything to replay.
                        synchronized(emitter) {
                            if(emitter.disposed) {
                                return;
                            }
                            if(emitter.emitting) {
                                return;
                            }

                            PublishSubject parent = emitter.parent;
                            Lock readLock = parent.readLock;
                            readLock.lock();
                            emitter.lastIndex = parent.version;
                            latest = parent.value.get();
                            readLock.unlock();
                            emitter.fastPath = latest != null;
                            emitter.emitting = true;
                        }

                        // Deliver the latest value, then drain anything queued meanwhile
                        if(latest != null && !emitter.test(latest)) {
                            // Repeatedly takes the whole queue under the monitor and processes it
                            // outside. It stops when it finds no queue, after clearing fastPath,
                            // or when the emitter is disposed. A true result from test on any item
                            // abandons the rest of that batch and returns to the disposed check.
                            drain:
                            while(!emitter.disposed) {
                                SegmentedQueue queue;
                                synchronized(emitter) {
                                    queue = emitter.queue;
                                    if(queue == null) {
                                        emitter.fastPath = false;
                                        return;
                                    }
                                    // emitter.queue is null after this take, so the next pass sees
                                    // only what was queued afterwards.
                                    emitter.queue = null;
                                }

                                // Each segment holds four items followed by a link to the next segment
                                for(Object[] segment = (Object[]) queue.first; segment != null; segment = (Object[]) segment[4]) {
                                    for(int i = 0; i < 4; i++) {
                                        Object item = segment[i];
                                        if(item == null) {
                                            break;
                                        }
                                        if(emitter.test(item)) {
                                            continue drain;
                                        }
                                    }
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
            }
            while(subscribers.get() == current);
        }
    }
}
