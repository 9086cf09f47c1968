package app.core;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Runs connection attempts side by side. A new attempt starts at most every 250 ms while earlier
 * ones are still in flight, and the first attempt that succeeds wins.
 */
public final class ConnectionPoller implements Worker2 {
    public long nextRetryTime;
    public final RequestCall call;
    public final CopyOnWriteArrayList pendingJobs;
    public final LinkedBlockingDeque completedJobs;
    public final Dns fastFallback;

    public ConnectionPoller(RequestCall call, Dns taskRunner) {
        this.call = call;
        this.fastFallback = taskRunner;
        this.nextRetryTime = Long.MIN_VALUE;
        this.pendingJobs = new CopyOnWriteArrayList();
        this.completedJobs = new LinkedBlockingDeque();
    }

    /**
     * Returns a result at once when the plan is already done or planning failed. Returns null
     * after scheduling a background attempt, or when no plan remains.
     */
    public final JobResult connect() {
        Cancellable2 job;
        if (this.call.hasNext(null)) {
            try {
                job = this.call.plan();
            } catch (Throwable e) {
                // A planning failure is wrapped as a job, so it comes back as a result instead of
                // escaping connect.
                job = new FailedJob(e);
            }

            if (job.isDone()) {
                return new JobResult(job, null, 6);
            } else if (job instanceof FailedJob) {
                return ((FailedJob) job).result;
            } else {
                // Run the attempt in the background; its result arrives in completedJobs.
                this.pendingJobs.add(job);
                String name = HttpUtil.CLIENT_CLASS_NAME + " connect " + this.call.address.url.redact();
                this.fastFallback.newQueue().schedule(new SafeTaskRunner(name, job, this), 0L);
            }
        }
        return null;
    }

    @Override
    public final RequestCall getSource() {
        return this.call;
    }

    @Override
    public AppFinishRequester getRequestHandler() {
        try {
            IOException exceptions = null;

            try {
                // Keeps looping while an attempt is in flight or another plan can still be made.
                while (!this.pendingJobs.isEmpty() || this.call.hasNext(null)) {
                    // Cancellation is checked on every pass, including passes that end after a
                    // poll timeout.
                    if (this.call.realCall.canceled) {
                        throw new IOException("Canceled");
                    }

                    Wrapper wrapper = this.fastFallback.wrapper;
                    long startTime = System.nanoTime();
                    long timeout = this.nextRetryTime - startTime;
                    // Start another attempt when nothing is in flight or the retry delay has passed.
                    boolean start = this.pendingJobs.isEmpty() || timeout <= 0L;
                    JobResult connectResult = start ? connect() : null;

                    if (start) {
                        // Example: an attempt started at t lets the next one start at t + 250 ms,
                        // unless a result arrives first.
                        this.nextRetryTime = startTime + TimeUnit.MILLISECONDS.toNanos(250L);
                        timeout = TimeUnit.MILLISECONDS.toNanos(250L);
                    }

                    if (connectResult == null) {
                        TimeUnit unit = TimeUnit.NANOSECONDS;
                        CopyOnWriteArrayList jobs = this.pendingJobs;

                        if (!jobs.isEmpty()) {
                            // Waits at most until the retry time. A null result means the wait
                            // timed out, so the loop goes round and may start another attempt.
                            JobResult result = (JobResult) this.completedJobs.poll(timeout, unit);
                            if (result != null) {
                                connectResult = result;
                                jobs.remove(result.plan);
                            } else {
                                connectResult = null;
                            }
                        } else {
                            connectResult = null;
                        }

                        if (connectResult == null) {
                            continue;
                        }
                    }

                    // No follow-up plan and no error means success. The other attempts are
                    // canceled first, so only this connection goes on.
                    if ((connectResult.nextPlan == null && connectResult.throwable == null)) {
                        cancelPending();
                        if (!connectResult.plan.isDone()) {
                            connectResult = connectResult.plan.finishConnect();
                        }
                        if (connectResult.nextPlan == null && connectResult.throwable == null) {
                            return connectResult.plan.handleSuccess();
                        }
                    }

                    Throwable failure = connectResult.throwable;

                    if (failure != null) {
                        // IOExceptions are collected: the first is kept and later ones are added
                        // to it as suppressed. Any other throwable ends the loop at once.
                        if (failure instanceof IOException) {
                            if (exceptions == null) {
                                exceptions = (IOException) failure;
                            } else {
                                Throwables2.addSuppressed(exceptions, failure);
                            }
                        } else {
                            throw failure;
                        }
                    }

                    Cancellable2 succeeded = connectResult.nextPlan;
                    if (succeeded != null) {
                        // The follow-up plan goes to the front, so it is tried before older
                        // deferred plans.
                        this.call.deferredPlans.addFirst(succeeded);
                    }
                }

                // Reached only when no attempt is in flight and no plan remains.
                throw exceptions;
            } finally {
                // Runs on every exit, so no attempt is left running once this method returns or
                // throws.
                cancelPending();
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions unchanged, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cancels every in-flight job. A job's parent goes to the back of deferredPlans so it can be
     * planned again later.
     */
    public final void cancelPending() {
        CopyOnWriteArrayList jobs = this.pendingJobs;
        Iterator iterator = jobs.iterator();

        while (iterator.hasNext()) {
            Cancellable2 job = (Cancellable2) iterator.next();
            job.cancel();
            Cancellable2 parent = job.getParent();
            if (parent != null) {
                this.call.deferredPlans.addLast(parent);
            }
        }
        jobs.clear();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
