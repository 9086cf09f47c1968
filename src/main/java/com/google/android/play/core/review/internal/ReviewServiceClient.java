/*
 * Manages one bound connection to a remote review service and serializes work on it. Calls enter
 * through enqueueConnect, which posts a ConnectTask to a handler thread shared by every client
 * with the same service class name. That task reaches bindAndRun, which starts binding, queues the
 * task while binding is in progress, or runs it directly. pendingTasks, pendingSources, service,
 * serviceConnection and isBound are shared by these tasks, the connection callbacks and
 * UnbindTask, and are changed under lock or on the handler thread.
 */
package com.google.android.play.core.review.internal;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 应用内评分服务客户端类
 */
public final class ReviewServiceClient {

    /**
     * Tasks waiting for the binding to finish; filled by bindAndRun and cleared there when
     * bindService fails.
     */
    public final java.util.ArrayList pendingTasks = new ArrayList();

    /**
     * Completion sources of calls still in progress; failPendingRequests fails each one with a
     * RemoteException.
     */
    public final java.util.HashSet pendingSources = new HashSet();

    public final Object lock = new Object();

    public final ReviewLogger logger;

    public final Context context;

    public final String serviceClassName;

    public final ServiceDeathRecipient deathRecipient = new ServiceDeathRecipient(this);

    public final Intent serviceIntent;

    /**
     * Number of calls holding the connection: ConnectTask increments it and UnbindTask decrements
     * it, unbinding when it reaches zero.
     */
    public final AtomicInteger connectionCount = new AtomicInteger(0);

    public final WeakReference contextRef;

    public ReviewServiceInterface service;

    public ServiceConnection serviceConnection;

    public boolean isBound;

    /**
     * Static, so every client for the same service class name posts to the same handler thread;
     * guarded by synchronizing on the map itself.
     */
    public static final HashMap handlers = new HashMap();

    public ReviewServiceClient(Context context, ReviewLogger logger, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.serviceClassName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.serviceIntent = intent;
        this.contextRef = new WeakReference(null);
    }

    /**
     * The branch depends only on service and isBound. If both are unset, a new bind starts. If
     * isBound is set, the task is queued whatever service holds. If service is set and isBound is
     * clear, the task runs at once on the caller's thread.
     */
    public static void bindAndRun(ReviewServiceClient reviewServiceClient, ReviewTask task) {
        ReviewServiceInterface service = reviewServiceClient.service;

        ReviewLogger logger = reviewServiceClient.logger;
        java.util.ArrayList arrayList = reviewServiceClient.pendingTasks;
        if (service == null && !reviewServiceClient.isBound) {
            logger.log("Initiate binding to the service.");

            arrayList.add(task);

            ReviewServiceConnection serviceConnection = new ReviewServiceConnection(reviewServiceClient);
            reviewServiceClient.serviceConnection = serviceConnection;
            // isBound is set before bindService so a later call queues its task rather than
            // binding again.
            reviewServiceClient.isBound = true;
            if (reviewServiceClient.context.bindService(reviewServiceClient.serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                return;
            }
            logger.log("Failed to bind to the service.");
            reviewServiceClient.isBound = false;
            // A failed bind fails every queued task, not only the current one, each with a new
            // BindServiceException; tasks without a source are skipped and the queue is emptied.
            for (java.util.Iterator it = arrayList.iterator(); it.hasNext(); ) {
                ReviewTask pendingTask = (ReviewTask) it.next();
                BindServiceException bindException = new BindServiceException();
                TaskCompletionSource taskSource = pendingTask.taskSource;
                if (taskSource == null) {
                    continue;
                }
                taskSource.default_(bindException);
            }
            arrayList.clear();
        } else if (reviewServiceClient.isBound) {
            // IPC未绑定
            logger.log("Waiting to bind to the service.");
            arrayList.add(task);
        } else {
            // IPC已绑定
            task.run();
        }
    }

    public final void enqueueConnect(ReviewTask reviewTask, TaskCompletionSource taskCompletionSource) {
        // The review's own source becomes the ConnectTask's taskSource, so an exception while
        // connecting fails the review call; taskCompletionSource is the one tracked in
        // pendingSources.
        ConnectTask connectTask = new ConnectTask(this, reviewTask.taskSource, taskCompletionSource, reviewTask);

        getHandler().post(connectTask);
    }

    public final Handler getHandler() {
        HashMap hashMap = handlers;
        android.os.Handler handler;
        synchronized (hashMap) {
            if (!hashMap.containsKey(this.serviceClassName)) {
                // Created once per service class name with priority 10, the value of
                // Process.THREAD_PRIORITY_BACKGROUND, and reused by later calls.
                HandlerThread handlerThread = new HandlerThread(this.serviceClassName, 10);
                handlerThread.start();
                hashMap.put(this.serviceClassName, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) hashMap.get(this.serviceClassName);
        }
        return handler;
    }

    public final void scheduleUnbind(TaskCompletionSource taskCompletionSource) {
        synchronized (this.lock) {
            // The source is removed at once under lock, while the connection count is decremented
            // later by UnbindTask on the handler thread.
            this.pendingSources.remove(taskCompletionSource);
        }
        getHandler().post(new UnbindTask(this));
    }

    /**
     * Not synchronized itself; UnbindTask calls it while holding lock. Each remaining source gets
     * a RemoteException whose message is the service class name followed by " : Binder has died.",
     * then the set is emptied.
     */
    public final void failPendingRequests() {
        java.util.HashSet<TaskCompletionSource> hashSet = this.pendingSources;

        for (TaskCompletionSource taskCompletionSource : hashSet) {
            StringBuilder sb = new StringBuilder();

            sb.append(this.serviceClassName);

            sb.append(" : Binder has died.");
            RemoteException remoteException = new RemoteException(sb.toString());
            taskCompletionSource.default_(remoteException);
        }
        hashSet.clear();
    }

}
