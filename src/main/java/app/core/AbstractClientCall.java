/*
 * Buffers operations on a client call until a delegate call is in place, then replays them in
 * order. requestMessage, flush and start call realCall directly once started is true; before that
 * they, like halfClose, queue a task through runWhenStarted. When realCall is still null, finish
 * sets it to the shared unsetCall, records the closing status, posts a CallbackAction for any
 * pending listener and drains the queue. After the drain, started is true and pendingTasks is
 * null. Queue and flag changes happen under the instance lock, while queued tasks and listener
 * callbacks run outside it.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/** Client call that queues its operations until the real call has been set. */
public abstract class AbstractClientCall extends BoundsChecker {
    public final Executor callExecutor;
    public final CallScope context;
    /**
     * Null when callOptions was null; finish cancels it when it sets realCall, so a deadline task
     * that has not begun will not run afterwards.
     */
    public final ScheduledFuture deadlineFuture;
    /**
     * Volatile so the fast paths can read it without the lock; only drainPendingCallbacks sets it,
     * in the same locked step that nulls pendingTasks.
     */
    public volatile boolean started;

    public BoundsChecker realCall;

    /**
     * Non-null once start has run, and start rejects a second call with IllegalStateException.
     */
    public AbstractString_1 pendingListener;

    /**
     * Set by finish; if start finds it set, start hands this status to its listener and never
     * starts realCall.
     */
    public Frame pendingStatus;

    public static final RetryPolicy unsetCall;

    /**
     * Work deferred until started, in FIFO order; it becomes null when draining ends, so it may
     * only be touched under the lock while started is false.
     */
    public List pendingTasks = new ArrayList<>();

    // Can be {@code null}.
    public DeferredDelegate delayedListener;

    public AbstractClientCall(
            Executor callExecutor, ScheduledExecutorService scheduler, Filter2 callOptions) {
        Preconditions.checkNotNull(callExecutor, "callExecutor");
        this.callExecutor = callExecutor;
        Preconditions.checkNotNull(scheduler, "scheduler");
        this.context = CallScope.create();

        this.context.getClass();

        ScheduledFuture<?> scheduledFuture;
        if (callOptions == null) {
            scheduledFuture = null;
        } else {
            // Schedules a task that runs once the deadline has passed.
            long deadline = callOptions.deadlineNanos();
            // Example: a deadline of 1500000000 ns gives seconds 1 and nanos 500000000, printed as
            // 1.500000000s; the sign only picks the wording.
            long seconds = Math.abs(deadline) / (TimeUnit.SECONDS.toNanos(1));
            long nanos = Math.abs(deadline) % (TimeUnit.SECONDS.toNanos(1));
            StringBuilder buf = new StringBuilder();
            if (deadline < 0) {
                buf.append("ClientCall started after CallOptions deadline was exceeded. "
                        + "Deadline has been exceeded for ");
            } else {
                buf.append("Deadline CallOptions will be exceeded in ");
            }
            buf.append(seconds).append(String.format(Locale.US, ".%09d", nanos)).append("s. ");
            final StringBuilder finalBuf = buf;
            // ScheduledExecutorService treats a negative delay as run now, so a deadline that has
            // already passed fires at once.
            scheduledFuture = scheduler.schedule(
                    new TaskRunnable(7, this, finalBuf, false),
                    deadline,
                    TimeUnit.NANOSECONDS);
        }
        this.deadlineFuture = scheduledFuture;
    }

    @Override
    public final void requestMessage(FetchEligibleCampaignsRequest message) {
        // started is read without the lock; if it is false, runWhenStarted checks again under the
        // lock, so a drain that finishes in between still runs the task at once and it is not
        // lost.
        if (started) {
            realCall.requestMessage(message);
        } else {
            runWhenStarted(new TaskRunnable(9, this, message, false));
        }
    }

    @Override
    public final void flush() {
        if (started) {
            realCall.flush();
        } else {
            runWhenStarted(new DispatchRunnable5(this, 0));
        }
    }

    @Override
    public final void cancel(String message, Throwable cause) {
        Frame status = Frame.CANCELLED;
        status = message != null
                ? status.withDescription(message)
                : status.withDescription("Call cancelled without message");
        if (cause != null) {
            status = status.withCause(cause);
        }
        // With onlyIfUnset false, a call whose realCall is already set still gets the status, as a
        // task queued through runWhenStarted.
        finish(status, /* onlyIfUnset= */ false);
    }

    @Override
    public final void halfClose() {
        runWhenStarted(new DispatchRunnable5(this, 1));
    }

    /** Closes the call with the given status; with {@code onlyIfUnset} an already set real call is left alone. */
    public final void finish(Frame status, boolean onlyIfUnset) {
        AbstractString_1 savedListener;
        boolean bufferedStatus = false;
        synchronized (this) {
            if (realCall == null) {
                RetryPolicy delayedCall = unsetCall;
                boolean notYetSet = realCall == null;
                Preconditions.return_(realCall, "realCall already set to %s", notYetSet);
                if (deadlineFuture != null) {
                    deadlineFuture.cancel(false);
                }
                realCall = delayedCall;

                // Read under the lock: a concurrent start either stored its listener before this
                // point and is notified here, or runs later and finds pendingStatus set.
                savedListener = pendingListener;
                pendingStatus = status;
            } else {
                if (onlyIfUnset) {
                    return;
                }
                savedListener = null;
                bufferedStatus = true;
            }
        }

        if (bufferedStatus) {
            runWhenStarted(new TaskRunnable(8, this, status, false));
        } else {
            if (savedListener != null) {
                callExecutor.execute(new CallbackAction(this, savedListener, status));
            }
            // Replays every queued task in order and then marks the call started.
            drainPendingCallbacks();
        }

        // Lets the owning subclass react once the call has been closed.
        AsyncCall call = (AsyncCall) this;
        // Reached on every path except the onlyIfUnset return; this instance must be an AsyncCall,
        // or the cast throws ClassCastException.
        call.parent.channel.executor.execute(new SwitchRunnable(22, call));
    }

    /** Runs the task now if the queue has been drained, otherwise queues it. */
    public final void runWhenStarted(Runnable runnable) {
        boolean shouldRun;
        synchronized (this) {
            if (!started) {
                pendingTasks.add(runnable);
                shouldRun = false;
            } else {
                shouldRun = true;
            }
        }

        if (shouldRun) {
            // Must not be called holding a lock.
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
        toStringHelper.package__2(realCall, "realCall");
        return toStringHelper.toString();
    }

    @Override
    public final void start(AbstractString_1 eventListener, Metadata headers) {
        boolean shouldRun;
        Preconditions.checkState(pendingListener == null, "already started");
        Frame savedPendingStatus;

        synchronized (this) {
            pendingListener = eventListener;
            savedPendingStatus = pendingStatus;
            shouldRun = started;
            if (!shouldRun) {
                // Before the call has started, the listener is wrapped, and realCall receives the
                // wrapper; drainPendingCallbacks later passes that wrapper to callExecutor in a
                // CallResult.
                eventListener = delayedListener = new DeferredDelegate(eventListener);
            }
        }

        // Once finish has stored a status, realCall is never started and the listener only
        // receives that status.
        if (savedPendingStatus != null) {
            // delayed close call
            callExecutor.execute(new CallbackAction(this, eventListener, savedPendingStatus));
            return;
        }

        if (shouldRun) {
            realCall.start(eventListener, headers);
        } else {
            runWhenStarted(
                    new StartRunnable(this, eventListener, headers, 0));
        }
    }

    /**
     * Runs the queued tasks until the queue stays empty, then marks the call as started and hands
     * the delayed listener, if any, to the call executor.
     */
    public final void drainPendingCallbacks() {
        List<Runnable> tasks = new ArrayList<>();
        DeferredDelegate savedDeliveryListener;
        // Swaps the lists so that tasks run outside the lock, and tasks queued while they run land
        // in the other list. Example: [A, B] runs A and B; if B queues C, the next pass runs C,
        // and an empty pass ends the loop.
        while (true) {
            synchronized (this) {
                if (pendingTasks.isEmpty()) {
                    pendingTasks = null;
                    // Setting started in the same locked step that nulls pendingTasks keeps
                    // runWhenStarted from adding to a null list.
                    started = true;
                    savedDeliveryListener = delayedListener;
                    break;
                } else {
                    List<Runnable> stolenTasks = pendingTasks;
                    pendingTasks = tasks;
                    tasks = stolenTasks;
                }
            }
            for (Runnable runnable : tasks) {
                runnable.run();
            }
            tasks.clear();
        }

        if (savedDeliveryListener != null) {
            callExecutor.execute(new CallResult(this, savedDeliveryListener));
        }
    }

    static {
        Logger.getLogger(AbstractClientCall.class.getName());

        unsetCall = new RetryPolicy(0);
    }
}
