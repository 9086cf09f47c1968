/*
 * Races background connection attempts for one call and returns the first connection that fully
 * succeeds. find loops while attempts are pending or the route planner has more plans, and it
 * starts a new attempt through connect when nothing is in flight or 250 ms have passed since the
 * last start. connect asks the planner for the next plan: a ready or failed plan is returned at
 * once, and any other plan is added to pendingJobs and scheduled on the TaskRunner. find then
 * polls completedJobs for results. The winner cancels every other attempt, and cancelPending puts
 * the retry plans of cancelled attempts back on the planner's deferred list.
 */
package app.core;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.ExchangeFinder;
import okhttp3.internal.connection.FailedPlan;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RealRoutePlanner;
import okhttp3.internal.connection.RoutePlanner;

public final class ConnectionPoller implements ExchangeFinder {
    /**
     * System.nanoTime deadline after which find may start another attempt even while others are
     * still pending; it is moved 250 ms ahead at each start.
     */
    public long nextRetryTime;
    public final RealRoutePlanner call;
    /**
     * Plans whose connect is running in the background. A plan leaves this list when find takes
     * its result, or when cancelPending clears the list.
     */
    public final CopyOnWriteArrayList pendingJobs;
    /**
     * Results posted by background attempts, taken by find with a timed poll.
     */
    public final LinkedBlockingDeque completedJobs;
    public final TaskRunner fastFallback;

    public ConnectionPoller(RealRoutePlanner call, TaskRunner taskRunner) {
        this.call = call;
        this.fastFallback = taskRunner;
        this.nextRetryTime = Long.MIN_VALUE;
        this.pendingJobs = new CopyOnWriteArrayList();
        this.completedJobs = new LinkedBlockingDeque();
    }

    /**
     * Returns a result only when it is known right away, meaning a ready plan or a failed one. A
     * null return means either that no plan is left or that an attempt was handed to the
     * background.
     */
    public final RoutePlanner.ConnectResult connect() {
        RoutePlanner.Plan job;
        if (this.call.hasNext(null)) {
            try {
                job = this.call.plan();
            } catch (Throwable e) {
                job = new FailedPlan(e);
            }

            if (job.isReady()) {
                return new RoutePlanner.ConnectResult(job, null, null);
            } else if (job instanceof FailedPlan) {
                return ((FailedPlan) job).getResult();
            } else {
                // Run the attempt in the background; its result arrives in completedJobs.
                this.pendingJobs.add(job);
                // The task name carries the redacted address URL, so the task can be identified
                // without exposing the URL's sensitive parts.
                String name = okhttp3.internal._UtilJvmKt.okHttpName + " connect " + this.call.getAddress().url().redact();
                // A delay of 0 schedules the attempt to run as soon as the queue allows.
                this.fastFallback.newQueue().schedule(new SafeTaskRunner(name, job, this), 0L);
            }
        }
        return null;
    }

    @Override
    public final RealRoutePlanner getRoutePlanner() {
        return this.call;
    }

    @Override
    public RealConnection find() {
        try {
            IOException exceptions = null;

            try {
                // Keeps going while an attempt is outstanding, even if the planner has run out,
                // because a pending result may still win.
                while (!this.pendingJobs.isEmpty() || this.call.hasNext(null)) {
                    // Checked on every pass, including after a poll times out, so cancelling the
                    // call ends the wait within one poll interval.
                    if (this.call.isCanceled()) {
                        throw new IOException("Canceled");
                    }

                    TaskRunner.Backend backend = this.fastFallback.getBackend();
                    long startTime = System.nanoTime();
                    // Time left until the retry deadline; zero or negative means another attempt
                    // is due.
                    long timeout = this.nextRetryTime - startTime;
                    // Start another attempt when nothing is in flight or the retry delay has passed.
                    boolean start = this.pendingJobs.isEmpty() || timeout <= 0L;
                    RoutePlanner.ConnectResult connectResult = start ? connect() : null;

                    if (start) {
                        // Example: an attempt starts at time t, so the deadline becomes t+250 ms.
                        // If the next pass runs at t+100 ms with that attempt still pending,
                        // timeout is 150 ms and the poll waits at most that long.
                        this.nextRetryTime = startTime + TimeUnit.MILLISECONDS.toNanos(250L);
                        timeout = TimeUnit.MILLISECONDS.toNanos(250L);
                    }

                    if (connectResult == null) {
                        TimeUnit unit = TimeUnit.NANOSECONDS;
                        CopyOnWriteArrayList jobs = this.pendingJobs;

                        if (!jobs.isEmpty()) {
                            // Blocks for at most timeout nanoseconds and returns null if no
                            // attempt has finished by then.
                            RoutePlanner.ConnectResult result = (RoutePlanner.ConnectResult) this.completedJobs.poll(timeout, unit);
                            if (result != null) {
                                connectResult = result;
                                // Removing the winning plan keeps cancelPending from cancelling
                                // it.
                                jobs.remove(result.getPlan());
                            } else {
                                connectResult = null;
                            }
                        } else {
                            connectResult = null;
                        }

                        // No result yet, so the loop runs again to recheck cancellation and
                        // possibly start another attempt.
                        if (connectResult == null) {
                            continue;
                        }
                    }

                    // A result with neither a next plan nor a throwable is a success. The other
                    // attempts are cancelled first, and then TLS and the later connect steps
                    // finish here if the plan is not yet ready.
                    if ((connectResult.getNextPlan() == null && connectResult.getThrowable() == null)) {
                        cancelPending();
                        if (!connectResult.getPlan().isReady()) {
                            connectResult = connectResult.getPlan().connectTlsEtc();
                        }
                        if (connectResult.getNextPlan() == null && connectResult.getThrowable() == null) {
                            // handleSuccess turns the plan into the connection that find returns.
                            return connectResult.getPlan().handleSuccess();
                        }
                    }

                    Throwable failure = connectResult.getThrowable();

                    if (failure != null) {
                        // The first IOException is kept and later ones are attached to it as
                        // suppressed. Any other throwable ends the search at once.
                        if (failure instanceof IOException) {
                            if (exceptions == null) {
                                exceptions = (IOException) failure;
                            } else {
                                kotlin.ExceptionsKt.addSuppressed(exceptions, failure);
                            }
                        } else {
                            throw failure;
                        }
                    }

                    RoutePlanner.Plan succeeded = connectResult.getNextPlan();
                    if (succeeded != null) {
                        // A follow-up plan from a result goes to the front of the deferred plans,
                        // so the planner offers it next.
                        this.call.getDeferredPlans().addFirst(succeeded);
                    }
                }

                // Reached only when the loop ends without a success; this throws the collected
                // IOException.
                throw exceptions;
            } finally {
                // Runs on every exit, whether success or throw, so no background attempt outlives
                // find.
                cancelPending();
            }
        } catch (Throwable thrown) {
            // Lets checked throwables such as IOException leave find, even though find declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cancels each pending plan. Any retry plan that retry returns is appended to the back of the
     * planner's deferred plans, and then the list is emptied.
     */
    public final void cancelPending() {
        CopyOnWriteArrayList jobs = this.pendingJobs;
        // The CopyOnWriteArrayList iterator walks a snapshot, so background threads changing the
        // list cannot make this loop fail.
        Iterator iterator = jobs.iterator();

        while (iterator.hasNext()) {
            RoutePlanner.Plan job = (RoutePlanner.Plan) iterator.next();
            job.cancel();
            RoutePlanner.Plan parent = job.retry();
            if (parent != null) {
                this.call.getDeferredPlans().addLast(parent);
            }
        }
        jobs.clear();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object unchanged. The
        // RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
