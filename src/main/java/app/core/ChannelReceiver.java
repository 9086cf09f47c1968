/*
 * Takes elements one at a time from a segmented Producer channel, suspending the caller when no
 * element is ready. receive claims a slot by incrementing the channel's shared receive counter and
 * maps that counter to a segment and an index. It then asks the channel to hand over that slot's
 * content. The outcome lands in state, which moves from EMPTY to either an element or CLOSED.
 * While a receive waits, its continuation sits in waiter, so the channel can reach it through
 * onCancelled. A call made while state already holds an element returns true at once without
 * claiming another slot.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ChannelReceiver implements WaiterCallback {
    /**
     * Holds the pending continuation while a receive is registered in a slot; cleared when an
     * element or closure is delivered to it.
     */
    public Continuation3 waiter;
    public final Producer channel;
    /**
     * EMPTY before the first receive, CLOSED after the channel is seen closed, otherwise the last
     * element received.
     */
    public Object state;

    public ChannelReceiver(Producer producer) {
        this.channel = producer;
        this.state = ChannelSymbols.EMPTY;
    }

    // Returns true once an element is stored in state, false when the channel is closed,
    // or suspends until one of the two happens.
    public final Object receive(CoroutineState continuation) {
        try {
            Object state = this.state;
            SymbolMarker empty = ChannelSymbols.EMPTY;
            boolean result = true;
            // CLOSED re-enters the loop rather than returning at once, so closure is reported
            // again, with the cause thrown if there is one.
            if (state == empty || state == ChannelSymbols.CLOSED) {
                AtomicReferenceFieldUpdater updater = Producer.sendSegment;
                Producer channel = this.channel;
                // The segment search starts from the segment read through the channel's
                // send-segment updater and moves to the last segment used on each retry.
                ChannelSegment offerSegment = (ChannelSegment) updater.get(channel);
                while (true) {
                    // Closure takes precedence over any pending slot: with a close cause the cause
                    // is thrown, otherwise the result is false.
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelSymbols.CLOSED;
                        Throwable closeCause = channel.getCloseCause();
                        if (closeCause != null) {
                            int flag = CloseHolder.FLAG;
                            throw closeCause;
                        }
                        result = false;
                        break;
                    }
                    // Each attempt consumes one counter value even when it fails, so a retry
                    // always moves to a fresh slot; with a segment size of 32, counter 70 maps to
                    // segment 2, index 6.
                    long andIncrement = Producer.receiveAttempts.getAndIncrement(channel);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    long id = andIncrement / segmentSize;
                    int index = (int) (andIncrement % segmentSize);
                    ChannelSegment channelSegment;
                    if (offerSegment.id != id) {
                        channelSegment = channel.findSegment(id, offerSegment);
                        // A null segment means the target could not be reached from the current
                        // one, so the loop draws a new counter value.
                        if (channelSegment == null) {
                            continue;
                        }
                    } else {
                        channelSegment = offerSegment;
                    }
                    // The first attempt passes no waiter, so nothing is registered in the slot
                    // yet.
                    Object updated = channel.tryResumeReceiver(channelSegment, index, andIncrement, null);
                    SymbolMarker cancelled = ChannelSymbols.CANCELLED;
                    ElementCancelHandler handler = null;
                    if (updated != cancelled) {
                        SymbolMarker retry = ChannelSymbols.RETRY;
                        if (updated == retry) {
                            // The slot is cleaned only when its counter value is below the senders
                            // count.
                            if (andIncrement < channel.getSendersCount()) {
                                channelSegment.onSlotCleaned();
                            }
                            offerSegment = channelSegment;
                            continue;
                        }
                        if (updated == ChannelSymbols.SUSPEND) {
                            // The caller's continuation is intercepted and wrapped in a
                            // cancellable one, whose result becomes this call's return value.
                            Continuation3 cont = CancellableContinuations.getOrCreate(Intercepts.intercepted(continuation));
                            suspended:
                            {
                                try {
                                    // waiter must be set before the second attempt, because that
                                    // attempt registers this receiver and the channel may resume
                                    // or cancel it through onCancelled right away.
                                    this.waiter = cont;
                                    Object retried = channel.tryResumeReceiver(channelSegment, index, andIncrement, this);
                                    Function1 onUndelivered = channel.onUndeliveredElement;
                                    // A cancelled slot is forwarded to the waiter, and the
                                    // continuation is not resumed here.
                                    if (retried == cancelled) {
                                        onCancelled(channelSegment, index);
                                    } else {
                                        Boolean value;
                                        if (retried == retry) {
                                            if (andIncrement < channel.getSendersCount()) {
                                                channelSegment.onSlotCleaned();
                                            }
                                            // After registration, a retry repeats the outer loop
                                            // but must resume the waiting continuation itself:
                                            // FALSE on plain closure, or a failure outcome
                                            // carrying the close cause.
                                            ChannelSegment retrySegment = (ChannelSegment) Producer.sendSegment.get(channel);
                                            while (true) {
                                                if (channel.isClosedForReceive()) {
                                                    Continuation3 waiting = this.waiter;
                                                    // getClass acts as a null check; waiter was set
                                                    // above.
                                                    waiting.getClass();
                                                    this.waiter = null;
                                                    this.state = ChannelSymbols.CLOSED;
                                                    Throwable cause = channel.getCloseCause();
                                                    if (cause == null) {
                                                        OutcomeCompanion companion = Outcome.Companion;
                                                        waiting.resumeWith(Boolean.FALSE);
                                                        break suspended;
                                                    }
                                                    OutcomeCompanion companion = Outcome.Companion;
                                                    waiting.resumeWith(new OutcomeFailure(cause));
                                                    break suspended;
                                                }
                                                long retryIncrement = Producer.receiveAttempts.getAndIncrement(channel);
                                                long retrySize = ChannelSymbols.SEGMENT_SIZE;
                                                long retryId = retryIncrement / retrySize;
                                                int retryIndex = (int) (retryIncrement % retrySize);
                                                ChannelSegment retryCurrent;
                                                if (retrySegment.id != retryId) {
                                                    retryCurrent = channel.findSegment(retryId, retrySegment);
                                                    if (retryCurrent == null) {
                                                        continue;
                                                    }
                                                } else {
                                                    retryCurrent = retrySegment;
                                                }
                                                Object element = channel.tryResumeReceiver(retryCurrent, retryIndex, retryIncrement, this);
                                                if (element == ChannelSymbols.CANCELLED) {
                                                    onCancelled(retryCurrent, retryIndex);
                                                    break suspended;
                                                }
                                                if (element == ChannelSymbols.RETRY) {
                                                    if (retryIncrement < channel.getSendersCount()) {
                                                        retryCurrent.onSlotCleaned();
                                                    }
                                                    retrySegment = retryCurrent;
                                                    continue;
                                                }
                                                if (element == ChannelSymbols.SUSPEND) {
                                                    // With this receiver already registered, a second
                                                    // SUSPEND is treated as a broken invariant.
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                retryCurrent.onSlotCleaned();
                                                this.state = element;
                                                this.waiter = null;
                                                value = Boolean.TRUE;
                                                // When the channel has an undelivered-element
                                                // function, the resume carries a handler built from
                                                // that function and the received element.
                                                if (onUndelivered != null) {
                                                    handler = new ElementCancelHandler(onUndelivered, element);
                                                }
                                                break;
                                            }
                                        } else {
                                            channelSegment.onSlotCleaned();
                                            this.state = retried;
                                            this.waiter = null;
                                            value = Boolean.TRUE;
                                            if (onUndelivered != null) {
                                                handler = new ElementCancelHandler(onUndelivered, retried);
                                            }
                                        }
                                        cont.resume(value, handler);
                                    }
                                } catch (Throwable t) {
                                    // Any failure while registering releases the continuation's
                                    // claim before the throwable is rethrown.
                                    cont.releaseClaimed();
                                    throw t;
                                }
                            }
                            // Yields the Boolean or failure if the continuation was resumed above,
                            // or the suspension marker if the channel will resume it later.
                            Object suspendResult = cont.getResult();
                            CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                            return suspendResult;
                        }
                        // An element delivered on the first attempt is stored directly, and the
                        // call returns true.
                        channelSegment.onSlotCleaned();
                        this.state = updated;
                        break;
                    }
                    // A CANCELLED outcome with no waiter registered ends here as an illegal state.
                    ErrorThrower.failIllegalStateMessage("unreachable");
                    return null;
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onCancelled(Segment2 channelSegment, int n2) {
        final Continuation3 cOM3 = this.waiter;
        if (cOM3 != null) {
            cOM3.onCancelled(channelSegment, n2);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
