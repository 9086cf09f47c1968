/*
 * Runs one upload attempt for a transport context and attempt number, then runs the callback in
 * every case. Inside the uploader's synchronization guard it first runs a task on the event store,
 * then checks connectivity. With no connected network it runs a retry section inside the guard;
 * otherwise it logs and updates state directly. A SynchronizationException from the guard makes
 * the work scheduler schedule the next attempt number.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadRunnable implements Runnable {
    public final Runnable callback;
    public final int attemptNumber;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploadRunnable(Uploader uploader, TransportContext transportContext, int i, Runnable runnable) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = i;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        final TransportContext transportContext = this.transportContext;
        int i = this.attemptNumber;
        final Runnable runnable = this.callback;
        Uploader uploader = this.uploader;
        SynchronizationGuard synchronizationGuard = uploader.guard;
        try {
            EventStore eventStore = uploader.eventStore;
            synchronizationGuard.runCriticalSection(new TaskDispatcher(1, eventStore));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // A null active network counts as offline.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                synchronizationGuard.runCriticalSection(new RetryUploadSection(uploader, transportContext, i));
            } else {
                uploader.logAndUpdateState(transportContext, i);
            }
        } catch (SynchronizationException e) {
            // For example, a failed attempt 2 is rescheduled as attempt 3.
            uploader.workScheduler.schedule(transportContext, i + 1);
        } finally {
            // Runs after success, offline handling, the SynchronizationException path and any
            // other exception.
            runnable.run();
        }
    }
}
