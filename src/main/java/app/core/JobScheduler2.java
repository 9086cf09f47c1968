/*
 * Holds call requests until a RequestFactory dispatcher can place them. createRenderer tries the
 * current dispatcher and, when there is none or its pick yields no source, parks a PendingJob;
 * updateDispatcher installs a new dispatcher, bumps generation and retries every parked job,
 * giving streams to those that now find a source. Shared state (dispatcher, generation,
 * pendingJobs, result) is guarded by lock, while start, idle and stop callbacks queued on
 * callbackRunner are drained after the lock is released. toRunnable must run first to build those
 * callbacks, and once setListener stores a terminal Frame, new calls get a FrameRenderer.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class JobScheduler2 implements RunnableProvider {
    public final UniqueTypeKey logger = UniqueTypeKey.of(JobScheduler2.class, null);
    public final Object lock = new Object();
    public TaggedDelegate config;
    public RequestFactory dispatcher;
    public final Executor executor;
    /**
     * Insertion-ordered, so updateDispatcher retries parked jobs oldest first.
     */
    public Collection pendingJobs = new LinkedHashSet<>();

    public ChannelShutdownTask startCallback,
    idleCallback,
    stopCallback;
    public final SerialExecutor3 callbackRunner;
    /**
     * Set at most once by setListener; once non-null, every new createRenderer call returns a
     * FrameRenderer carrying it.
     */
    public Frame result;
    /**
     * Incremented by every updateDispatcher call; createRenderer compares it to learn whether the
     * dispatcher changed while it picked outside the lock.
     */
    public long generation;

    public JobScheduler2(Executor executor, SerialExecutor3 callbackRunner) {
        this.executor = executor;
        this.callbackRunner = callbackRunner;
    }

    @Override
    public final Renderer createRenderer(Request request, RequestMetadata metadata, CallSettings callOptions, StreamHook[] streamTracers) {
        try {
            PickArgs args = new PickArgs(request, metadata, callOptions);
            RequestFactory staleDispatcher = null;
            long gen = -1L;
            // Picking runs outside the lock. Example: a pick fails at generation 3; if no update
            // happens, the next pass still sees 3 and parks the job, but if updateDispatcher moved
            // generation to 4 meanwhile, it retries with the new dispatcher.
            while (true) {
                RequestFactory factory;
                synchronized (lock) {
                    if (result != null) {
                        return new FrameRenderer(result, streamTracers);
                    }
                    factory = dispatcher;
                    if (factory == null) {
                        return createJob(args, streamTracers);
                    }
                    // The dispatcher has not changed since the last unsuccessful attempt
                    if (staleDispatcher != null && gen == generation) {
                        return createJob(args, streamTracers);
                    }
                    gen = generation;
                }
                RendererSource sub = PickerUtil.selectFactory(factory.create(args), Boolean.TRUE.equals(callOptions.waitForReady));
                if (sub != null) {
                    return sub.createRenderer(args.request, args.metadata, args.options, streamTracers);
                }
                staleDispatcher = factory;
            }
        } finally {
            // Runs after the lock is released, delivering callbacks such as the start callback
            // that createJob queued.
            callbackRunner.drain();
        }
    }

    public final void updateDispatcher(RequestFactory newDispatcher) {
        ArrayList<PendingJob> jobList;
        synchronized (lock) {
            dispatcher = newDispatcher;
            generation++;
            // With no dispatcher or nothing parked there is nothing to retry; this return also
            // skips the drain at the end.
            if ((newDispatcher == null) || !hasPendingJobs()) {
                return;
            }
            // The snapshot lets picks and stream creation run without holding the lock.
            jobList = new ArrayList<PendingJob>(pendingJobs);
        }

        ArrayList<PendingJob> represcanList = new ArrayList<>();

        for (PendingJob job : jobList) {
            PendingJobTask toRequest = null;
            DispatchResult pick = newDispatcher.create(job.args);
            CallSettings callOptions = job.args.options;
            RendererSource sub = PickerUtil.selectFactory(pick, Boolean.TRUE.equals(callOptions.waitForReady));
            // No source yet, so the job stays parked until the next dispatcher update.
            if (sub == null) {
                continue;
            }
            Executor effectiveExecutor = executor;
            // A per-call executor in the call options overrides the scheduler's default executor
            // for the job's start task.
            if (callOptions.executor != null) {
                effectiveExecutor = callOptions.executor;
            }
            CallScope scope = job.scope;
            // The stream is created inside the job's own scope, which is restored even if creation
            // throws.
            CallScope previousTracer = scope.enter();
            Renderer stream1;
            try {
                PickArgs p = job.args;
                stream1 = sub.createRenderer(p.request, p.metadata, p.options, job.interceptors);
            } finally {
                scope.restore(previousTracer);
            }
            installStream: {
                JobListener listener;
                synchronized (job) {
                    // The job already has a stream; it is still counted as processed and removed
                    // from pendingJobs below.
                    if (job.stream != null) {
                        break installStream;
                    }
                    Preconditions.checkNotNull(stream1, "stream");
                    Renderer current = job.stream;
                    Preconditions.return_(current, "realStream already set to %s", current == null);
                    job.stream = stream1;
                    job.startNanos = System.nanoTime();
                    listener = job.listener;
                    // With no listener, the job is set to pass-through and its pendingCallbacks
                    // are cleared; with one, the listener is attached and a mode-2 PendingJobTask
                    // is run on the chosen executor outside the job's lock.
                    if (listener == null) {
                        job.pendingCallbacks = null;
                        job.passThrough = true;
                    }
                }
                if (listener != null) {
                    job.attachListener(listener);
                    toRequest = new PendingJobTask(job, 2);
                }
            }
            if (toRequest != null) {
                effectiveExecutor.execute(toRequest);
            }
            represcanList.add(job);
        }

        synchronized (lock) {
            // If pendingJobs is already empty, this returns early, skipping removal, callbacks and
            // the final drain.
            if (!hasPendingJobs()) {
                return;
            }
            pendingJobs.removeAll(represcanList);
            if (pendingJobs.isEmpty()) {
                pendingJobs = new LinkedHashSet<>();
            }
            // When the last parked job is placed, the idle callback is queued; if a terminal
            // result was already set, the stop callback is also queued and then cleared so it is
            // queued only once.
            if (!hasPendingJobs()) {
                callbackRunner.enqueue(idleCallback);

                if ((result != null) && (stopCallback != null)) {
                    callbackRunner.enqueue(stopCallback);
                    stopCallback = null;
                }
            }
        }

        callbackRunner.drain();
    }

    @Override
    public final void setListener(Frame value) {
        synchronized (lock) {
            // Only the first terminal value is kept; later calls do nothing.
            if (result != null) return;

            result = value;

            callbackRunner.enqueue(new FrameTask(12, this, value, false));

            // Stop is queued here only when nothing is parked; otherwise updateDispatcher queues
            // it once the last job is placed.
            if (!hasPendingJobs()) {
                if (stopCallback != null) {
                    callbackRunner.enqueue(stopCallback);
                    stopCallback = null;
                }
            }
        }
        callbackRunner.drain();
    }

    @Override
    public final Runnable toRunnable(ReadableMarker readable) {
        // Builds the start (mode 0), idle (mode 1) and stop (mode 2) callbacks, which createJob,
        // updateDispatcher and setListener later enqueue, so this must run before them; it always
        // returns null.
        config = (TaggedDelegate) readable;
        startCallback = new ChannelShutdownTask(config, 0);
        idleCallback = new ChannelShutdownTask(config, 1);
        stopCallback = new ChannelShutdownTask(config, 2);
        return null;
    }

    @Override
    public final UniqueTypeKey getStatus() {
        return logger;
    }

    public final PendingJob createJob(PickArgs args, StreamHook[] i) {
        int j;
        PendingJob job = new PendingJob(this, args, i);
        pendingJobs.add(job);
        synchronized (lock) {
            j = pendingJobs.size();
        }
        // The start callback is queued only when the pending set grows from empty to one job.
        if(j == 1) {
            callbackRunner.enqueue(startCallback);
        }
        for (StreamHook streamTracer : i) {
            streamTracer.notifyCreated();

        }
        return job;
    }

    public final boolean hasPendingJobs() {

        synchronized (lock) {
            return !pendingJobs.isEmpty();
        }
    }
}
