/*
 * Wraps a Producer channel as a coroutine job and forwards receive, iteration, completion and
 * cancellation to it. Cancelling closes the channel with the cancellation cause and then cancels
 * the job. On failure the channel is closed with the error, which goes to the
 * undelivered-exception path only when close returns false and the flag is false. registerHandler
 * installs a single close handler in the producer's close-handler slot using lock-free
 * compare-and-swap.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public final class HandlerJob extends AbstractJob implements Awaitable, ResultTransform {
    public final Producer state;

    public HandlerJob(CoroutineContext coroutineContext, Producer producer) {
        super(coroutineContext, true);
        this.state = producer;
    }

    @Override
    public void cancelInternal(Throwable th) {
        // The channel is closed with the cause before the job is cancelled; both casts require th
        // to be a CancellationException.
        this.state.close((CancellationException) th, true);
        cancelImpl((CancellationException) th);
    }

    @Override
    public void onCancelled(Throwable th, boolean z) {
        // If close returns true the method stops here; otherwise, with z false, the cause goes to
        // the undelivered-exception path for this job's context.
        if (this.state.close(th, false)) {
            return;
        }
        if (z) {
            return;
        }
        UninitializedSentinel.handleUndeliveredException(th, this.context);
    }

    @Override
    public void onSuccess(Object obj) {
        // Successful completion closes the channel normally, with no cause.
        this.state.complete(null);
    }

    public final void registerHandler(CancellationHandler cancellationHandler) {
        Producer producer = this.state;
        long offset = Producer.CLOSE_HANDLER_OFFSET;
        Unsafe unsafe;
        // Install the handler if none is registered yet.
        do {
            unsafe = UnsafeAccess.UNSAFE;
            // Retries only while the slot still reads null, so a lost race falls through to look
            // at what the winner stored.
            if (unsafe.compareAndSwapObject(producer, Producer.CLOSE_HANDLER_OFFSET, null, cancellationHandler)) {
                return;
            }
        } while (unsafe.getObjectVolatile(producer, offset) == null);
        Object current;
        // Already closed: mark the handler as invoked and run it right away.
        while (true) {
            current = UnsafeAccess.UNSAFE.getObjectVolatile(producer, offset);
            SentinelSymbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            SentinelSymbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            Unsafe unsafe1;
            do {
                unsafe1 = UnsafeAccess.UNSAFE;
                // Swapping CLOSED to INVOKED before the call makes the handler run at most once
                // when closing and registration race; the handler gets the producer's close cause.
                if (unsafe1.compareAndSwapObject(producer, Producer.CLOSE_HANDLER_OFFSET, closed, invoked)) {
                    cancellationHandler.handle(producer.getCloseCause());
                    return;
                }
            } while (unsafe1.getObjectVolatile(producer, offset) == closed);
        }
        // Any other value means the slot is taken: INVOKED fails with one message, and a live
        // handler with another that includes it.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            Checks.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        ErrorMessages.throwWith(current, "Another handler is already registered: ");
    }

    @Override
    public Object getCompletedValue() {
        return this.state.getCompletedValue();
    }

    @Override
    public final Object awaitValue(ContinuationFrame continuationFrame) {
        Producer producer = this.state;
        Object result = Producer.receiveImpl(producer, continuationFrame);
        return result;
    }

    @Override
    public final ChannelReceiver iterator() {
        Producer producer = this.state;
        return new ChannelReceiver(producer);
    }

    @Override
    public Object finish(Object obj) {
        return this.state.finish(obj);
    }

    @Override
    public Object transform(Object obj, Continuation2 continuation2) {
        return this.state.transform(obj, continuation2);
    }

    @Override
    public void cancelWith(CancellationException cancellationException) {
        // Does nothing once the job is cancelled; a null argument is replaced by a
        // JobCancelledException built from cancelName() and this job.
        if (isCancelled()) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new JobCancelledException(cancelName(), (Throwable) null, this);
        }
        cancelInternal(cancellationException);
    }
}
