/*
 * Tracks the list of available cameras plus an optional error, and pushes every change to
 * registered listeners on each listener's own executor. The constructor parses the given
 * identifier strings into the initial camera list and obtains the system CameraManager. Adding the
 * first listener calls start(), which cancels any earlier job and launches a background pipeline
 * on the dispatcher. New states reach updateState, which compares them with the stored state under
 * the lock and notifies listeners only when something changed. Removing the last listener cancels
 * the job, and fetchData runs a separate one-off task that completes a ListenableFuture.
 */
package app.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class CameraPresenceMonitor implements ObservableSource {
    public Job job;
    /**
     * Guards cameras, error and started; listener callbacks are dispatched after the lock is
     * released.
     */
    public final Object lock = new Object();
    /**
     * Copy-on-write, so the loops in updateState and removeListener can iterate while other
     * threads add or remove listeners.
     */
    public final CopyOnWriteArrayList<ExecutorListenerPair> listeners = new CopyOnWriteArrayList<>();
    public List cameras;
    public Throwable error = null;
    public boolean started = false;
    public final LaunchScope dispatcher;
    public final Flow scope;
    /**
     * Set only by start() through compareAndSet and cleared only in removeListener, so at most one
     * pipeline is launched between those two points.
     */
    public final AtomicBoolean running;
    public final CameraManager cameraManager;

    public CameraPresenceMonitor(ScopedDelegate scope, LaunchScope dispatcher, List list, Context context) {
        scope.getClass();
        list.getClass();
        context.getClass();
        ArrayList cameraList = new ArrayList();
        // Every entry must be a String: null throws at getClass and any other type fails the cast.
        for (Object obj : list) {
            obj.getClass();
            cameraList.add(ArrayFormatter.parse((String) obj, null, null));
        }
        cameras = cameraList;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.running = new AtomicBoolean(false);
        // "camera" is the value of Context.CAMERA_SERVICE; a null service makes the getClass check
        // throw.
        Object systemService = context.getSystemService("camera");
        systemService.getClass();
        this.cameraManager = (CameraManager) systemService;
    }

    public final void start() {
        // A second start() while the monitor is running returns here without launching another
        // pipeline.
        if (!this.running.compareAndSet(false, true)) {
            return;
        }
        // Any job left from an earlier run is cancelled before this.job is replaced.
        Cancellable3 cancellable3 = this.job;
        if (cancellable3 != null) {
            cancellable3.cancel(null);
        }
        Ref.BooleanRef flag = new Ref.BooleanRef();
        flag.element = true;
        SuspendCall2 fetch = new SuspendCall2(2, this.scope);
        PipelineTask pipeline = new PipelineTask(this, flag,
                null, 16);
        FlowWrapper wrapper = new FlowWrapper(fetch, pipeline, 1);
        PresenceErrorHandler onRiskModelError = new PresenceErrorHandler(this, null);
        SuspendBlock block = new SuspendBlock(wrapper, 2, onRiskModelError);
        SuspendBlock2 suspendBlock = new SuspendBlock2(block, null, 6);
        this.job = CoreHelpers.startDeferredDefaults(this.dispatcher, null, null, suspendBlock, 3);
    }

    /**
     * An error always clears the camera list; it counts as a change unless the monitor was already
     * in error with an empty list. Without an error, the change flag is set when an error is being
     * cleared or the lists differ by equals. For example, stored [A, B] and new [A, B] with no
     * error give no notification, while new [A] notifies.
     */
    public final void updateState(List list, Throwable th) {
        int changed;
        List unmodifiableList;
        Throwable currentError;
        synchronized (this.lock) {
            if (th != null) {
                // Already in the error state with no cameras: nothing new to report.
                if (this.error != null && this.cameras.isEmpty()) {
                    changed = 0;
                } else {
                    changed = 1;
                }
                this.error = th;
                list = Collections.emptyList();
                this.cameras = list;
            } else {
                list.getClass();
                if (this.error != null || !this.cameras.equals(list)) {
                    changed = 1;
                } else {
                    changed = 0;
                }
                this.error = null;
                this.cameras = list;
            }
            // The list and error are captured together under the lock, so each listener receives a
            // matching pair even if another update follows at once.
            unmodifiableList = Collections.unmodifiableList(list);
            currentError = this.error;
        }
        if (changed != 0) {
            // Works from a snapshot of the listeners and sends each one the same immutable list
            // and error on its own executor.
            List<ExecutorListenerPair> workList = new ArrayList();
            for (ExecutorListenerPair pair : this.listeners) {
                workList.add(pair);
            }
            for (ExecutorListenerPair pair2 : workList) {
                pair2.executor.execute(new com.appsflyer.internal.cOm9(currentError, pair2, unmodifiableList, 4));
            }
        }
    }

    /**
     * If launching the task throws, the exception goes to the returned future rather than to the
     * caller. The tag is replaced by the descriptive string only once the launch has succeeded.
     */
    public final ListenableFuture fetchData() {
        FutureCompleter request = new FutureCompleter();
        request.cancellationFuture = new PendingFuture();
        ManagedFuture future = new ManagedFuture(request);
        request.future = future;
        request.tag = Helpers.class;
        try {
            CoreHelpers.startDeferredDefaults(this.dispatcher, null, null, new CameraSuspendLambda(this, request,
                    null, 11), 3);
            request.tag = "FetchData for PipeCameraPresence0";
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    @Override
    public final void addListener(Executor executor, ListenerType listener) {
        executor.getClass();
        this.listeners.add(new ExecutorListenerPair(executor, listener));
        List unmodifiableList;
        Throwable currentError;
        synchronized (this.lock) {
            if (!this.started && !this.listeners.isEmpty()) {
                this.started = true;
                start();
            }
            unmodifiableList = Collections.unmodifiableList(this.cameras);
            currentError = this.error;
        }
        ExecutorListenerPair pair = new ExecutorListenerPair(executor, listener);
        executor.execute(new com.appsflyer.internal.cOm9(currentError, pair, unmodifiableList, 4));
    }

    @Override
    public final void removeListener(ListenerType listener) {
        ExecutorListenerPair pair;
        Iterator<ExecutorListenerPair> iterator = this.listeners.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                pair = null;
                break;
            }
            ExecutorListenerPair next = iterator.next();
            ListenerType listenerType = next.listener;
            if (listenerType.equals(listener)) {
                pair = next;
                break;
            }
        }
        if (pair != null) {
            this.listeners.remove(pair);
        }
        synchronized (this.lock) {
            if (this.started && this.listeners.isEmpty()) {
                this.started = false;
                if (this.running.compareAndSet(true, false)) {
                    Cancellable3 cancellable3 = this.job;
                    if (cancellable3 != null) {
                        cancellable3.cancel(null);
                    }
                    this.job = null;
                }
            }
        }
    }

}
