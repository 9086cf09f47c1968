/*
 * Pairs two inputs that can arrive in either order: submit registers a frame's output with its
 * window index and callback, and offerValue brings a value for a window index. Whichever comes
 * first waits, a submit in waiters or a value in buffered (at most three), and the second
 * completes the pair; matching goes through source.isOffsetZero. All state is guarded by lock, and
 * every callback except the matched completion in offerValue runs after the lock is released.
 * expire gives up on one frame and remembers its frame id and window so that late arrivals for it
 * are answered at once or dropped. close ends everything: waiters and all later submits receive
 * Signal(11).
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Matches started outputs with offered values by window index and delivers the results to their callbacks.
 */
public final class ChannelMultiplexer implements AutoCloseable {
    /**
     * Decides whether a window index matches a buffered key or a waiter's window; every lookup
     * here uses its isOffsetZero instead of plain equality.
     */
    public final OffsetChecker source;
    /**
     * Guards every field below; drainMatching relies on its caller already holding it.
     */
    public final Object lock = new Object();

    /**
     * Order number for each submit that is not a duplicate, starting at 1; drainMatching compares
     * these numbers to find waiters older than the one being served.
     */
    public long sequence = 1L;

    /**
     * Highest window index seen by submit so far; a submit below it is flagged out of order.
     */
    public long minWindow = Long.MIN_VALUE;

    public boolean closed;
    /**
     * Highest frame id seen by submit; for example, after frame 5 a submit for frame 4 is flagged
     * out of order even if its window is new.
     */
    public long minKey = Long.MIN_VALUE;
    /**
     * Frame id most recently passed to expire; a later submit for that id skips pairing.
     */
    public long lastCutoff = Long.MIN_VALUE;
    /**
     * Window index of the last waiter that expire removed; a later submit or offerValue for it is
     * not paired.
     */
    public long lastStamp = Long.MIN_VALUE;
    /**
     * Submitted outputs still waiting for their value, in submit order.
     */
    public final ArrayList waiters = new ArrayList();
    /**
     * Values that arrived before their output, keyed by window index and kept in insertion order.
     */
    public final LinkedHashMap buffered = new LinkedHashMap();

    public ChannelMultiplexer(OffsetChecker offsetChecker) {
        // Throws NullPointerException for a null checker before any field is set.
        offsetChecker.getClass();
        this.source = offsetChecker;
    }

    public final void submit(long preOffsetFrameId, long timestamp, long preOffsetWindowIndex, ResultCallback4 wrapper) {
        wrapper.getClass();
        MutableValue mutableValue = new MutableValue(0);
        boolean wasClosed;
        ArrayList stalePerElementDuplicates;
        boolean deliver;
        Object matched;
        synchronized (this.lock) {
            Object waiter = null;
            // A second submit for a frame id that is already waiting is ignored, and its callback
            // is never called.
            Iterator it = this.waiters.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                StartedOutput output = (StartedOutput) next;
                if (output.cameraFrameNumber == preOffsetFrameId) {
                    waiter = next;
                    break;
                }
            }
            StartedOutput duplicate = (StartedOutput) waiter;
            if (duplicate != null) {
                FrameId.formatFrameName(preOffsetFrameId);
                duplicate.toString();
                return;
            }
            wasClosed = this.closed;
            long sequence = this.sequence;
            // The number is taken even when the submit is answered at once, so the numbers held by
            // waiters can have gaps.
            this.sequence = sequence + 1;
            // Pairing goes ahead only while open and when neither this frame id nor this window
            // index was the target of the last expire.
            if (!wasClosed && this.lastCutoff != preOffsetFrameId && this.lastStamp != preOffsetWindowIndex) {
                boolean behindKey = preOffsetFrameId < this.minKey;
                if (!behindKey) {
                    this.minKey = preOffsetFrameId;
                }

                boolean behindWindow = preOffsetWindowIndex < this.minWindow;
                if (!behindWindow) {
                    this.minWindow = preOffsetWindowIndex;
                }
                // The flag is stored on the waiter, and drainMatching drains only waiters with the
                // same flag, so in-order and out-of-order outputs never clear each other.
                boolean perElement = behindKey || behindWindow;
                Object found = null;
                Iterator it3 = this.buffered.keySet().iterator();
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    if (source.isOffsetZero(preOffsetWindowIndex, ((Number) next3).longValue())) {
                        found = next3;
                        break;
                    }
                }
                Long key = (Long) found;
                // A value is already buffered: pair now and drain waiters with the same flag whose
                // sequence and window are both lower.
                if (key != null) {
                    matched = this.buffered.remove(key);
                    stalePerElementDuplicates = drainMatching(perElement, sequence, preOffsetWindowIndex);
                    deliver = true;
                } else {
                    // No value yet: wait until offerValue brings a matching window, or until
                    // expire or close ends the wait.
                    this.waiters.add(new StartedOutput(perElement, preOffsetFrameId, timestamp, sequence, preOffsetWindowIndex, wrapper));
                    stalePerElementDuplicates = null;
                    deliver = false;
                    matched = null;
                }
            } else {
                // Closed or expired case: a buffered value for this window is still taken out of
                // the buffer, but the callback gets a Signal instead of it.
                Object found = null;
                Iterator it2 = this.buffered.keySet().iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (source.isOffsetZero(preOffsetWindowIndex, ((Number) next2).longValue())) {
                        found = next2;
                        break;
                    }
                }
                Long key = (Long) found;
                mutableValue.value = key != null ? (OutputResult) this.buffered.remove(key) : null;
                stalePerElementDuplicates = null;
                deliver = true;
                matched = null;
            }
            Unit unit = Unit.INSTANCE;
        }
        // Drained waiters are completed with window -1 and Signal(12), outside the lock.
        if (stalePerElementDuplicates != null) {
            Iterator it4 = stalePerElementDuplicates.iterator();
            while (it4.hasNext()) {
                StartedOutput startedOutput = (StartedOutput) it4.next();
                startedOutput.getClass();
                startedOutput.complete(-1L, new Signal(12));
            }
        }
        OutputResult out = (OutputResult) mutableValue.value;
        if (out != null) {
            Object obj = out.result;
            if (!(obj instanceof Signal) && obj != null) {
            }
        }
        if (deliver) {
            Object obj;
            // Worked cases: closed gives Signal(11); a frame expired earlier gives Signal(10)
            // because matched is null; a buffered match gives its stored result.
            if (wasClosed) {
                obj = new Signal(11);
            } else {
                OutputResult result = (OutputResult) matched;
                obj = result != null ? result.result : new Signal(10);
            }
            wrapper.onResult(obj);
        }
    }

    public final void offerValue(long windowIndex, Object value) {
        ArrayList stalePerElementDuplicates;
        Object dropped;
        synchronized (this.lock) {
            // Values for the window of the last expired waiter, and every value after close, are
            // dropped instead of buffered.
            if (!this.closed && !source.isOffsetZero(this.lastStamp, windowIndex)) {
                Object waiter = null;
                Iterator it = this.waiters.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    StartedOutput startedOutput = (StartedOutput) next;
                    if (source.isOffsetZero(startedOutput.cameraOutputNumber, windowIndex)) {
                        waiter = next;
                        break;
                    }
                }
                StartedOutput matching = (StartedOutput) waiter;
                if (matching != null) {
                    // Drain before removing: the matching waiter's sequence is not lower than its
                    // own, so it is never drained with the others. Example: waiters A (seq 1,
                    // window 10) and B (seq 2, window 20) share a flag; a value for 20 completes B
                    // and drains A, which then gets Signal(12).
                    stalePerElementDuplicates = drainMatching(matching.isOutOfOrder, matching.cameraOutputSequence, matching.cameraOutputNumber);
                    // This completion runs while the lock is held, unlike every other completion
                    // in this class.
                    matching.complete(windowIndex, value);
                    this.waiters.remove(matching);
                    dropped = null;
                } else {
                    // Putting an index that is already buffered replaces its value and keeps its
                    // place, so the size grows only for new indices.
                    this.buffered.put(windowIndex, new OutputResult(value));
                    if (this.buffered.size() <= 3) {
                        dropped = null;
                    } else {
                        // Keep at most three buffered values; drop the oldest.
                        long oldest = ((Number) CollectionsKt.catch_(this.buffered.keySet())).longValue();
                        dropped = this.buffered.remove(Long.valueOf(oldest));
                    }
                    stalePerElementDuplicates = null;
                }
            } else {
                dropped = new OutputResult(value);
                stalePerElementDuplicates = null;
            }
            Unit unit = Unit.INSTANCE;
        }
        OutputResult result = (OutputResult) dropped;
        if (result != null) {
            Object obj = result.result;
            if (!(obj instanceof Signal) && obj != null) {
            }
        }
        if (stalePerElementDuplicates != null) {
            Iterator it2 = stalePerElementDuplicates.iterator();
            while (it2.hasNext()) {
                StartedOutput startedOutput = (StartedOutput) it2.next();
                startedOutput.getClass();
                startedOutput.complete(-1L, new Signal(12));
            }
        }
    }

    @Override
    public final void close() {
        ArrayList list;
        ArrayList arrayList;
        synchronized (this.lock) {
            // A second close does nothing.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Both collections are copied and then cleared under the lock; waiters are completed
            // afterwards with Signal(11), and later submits get Signal(11) through wasClosed.
            list = CollectionsKt.e(this.buffered.values());
            this.buffered.clear();
            arrayList = new ArrayList(this.waiters);
            this.waiters.clear();
            Unit unit = Unit.INSTANCE;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object obj = ((OutputResult) it.next()).result;
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            StartedOutput value = (StartedOutput) it2.next();
            value.getClass();
            value.complete(-1L, new Signal(11));
        }
    }

    public final void expire(long j) {
        StartedOutput startedOutput;
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            // Recorded before the search, so it takes effect even when no waiter has this frame
            // id.
            this.lastCutoff = j;
            // Only a single matching waiter is expired; none if several match.
            startedOutput = null;
            boolean found = false;
            Iterator it = this.waiters.iterator();
            while (it.hasNext()) {
                StartedOutput output = (StartedOutput) it.next();
                if (output.cameraFrameNumber == j) {
                    if (found) {
                        startedOutput = null;
                        break;
                    }
                    startedOutput = output;
                    found = true;
                }
            }
            if (startedOutput != null) {
                // Remembering the window makes a late offerValue for it drop its value and a late
                // submit with it get Signal(10).
                this.lastStamp = startedOutput.cameraOutputNumber;
                this.waiters.remove(startedOutput);
                Unit unit = Unit.INSTANCE;
            }
        }
        if (startedOutput != null) {
            startedOutput.complete(-1L, new Signal(10));
        }
    }

    /**
     * Removes and returns the waiters with the given ordering flag whose sequence and window index are
     * below the given ones.
     */
    public final ArrayList drainMatching(boolean outOfOrder, long sequence, long windowIndex) {
        // Both callers run this inside synchronized (lock). Removal waits until the scan ends so
        // that the iterator over waiters is not disturbed.
        ArrayList arrayList = new ArrayList();
        Iterator it = waiters.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            StartedOutput output = (StartedOutput) next;
            if (output.isOutOfOrder == outOfOrder && output.cameraOutputSequence < sequence && output.cameraOutputNumber < windowIndex) {
                arrayList.add(next);
            }
        }
        this.waiters.removeAll(arrayList);
        return arrayList;
    }
}
