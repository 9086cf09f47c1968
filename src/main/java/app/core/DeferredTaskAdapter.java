/*
 * Packs a target, a long and a payload into one object that serves three callback interfaces, each
 * of which casts the fields to the types it expects. As a task continuation it hands the task to a
 * ConfigFetchHandler target. As a critical section it reschedules through an Uploader target. As a
 * deferred handler it passes a string target and session data to the native component. The
 * constructor used decides which callback may run, because the other casts would throw
 * ClassCastException.
 */
package app.core;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.inject.Deferred;

public final class DeferredTaskAdapter implements Continuation, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final Object target;
    public final long timestamp;

    public final Object payload;

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        return ((com.google.firebase.remoteconfig.internal.ConfigFetchHandler) this.target).abstract_(task, this.timestamp, (java.util.HashMap) this.payload);
    }

    @Override
    public final Object execute() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader uploader = (com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader) this.target;
        // The stored long is added to the result of the uploader's continue_.else_(), and the sum
        // goes with the transport context to default_.G. The section always returns null.
        uploader.default_.G(this.timestamp + uploader.continue_.else_(), (com.google.android.datatransport.runtime.TransportContext) this.payload);
        return null;
    }

    @Override
    public final void handle(com.google.firebase.inject.Provider provider) {
        String str = (String) target;
        com.google.firebase.crashlytics.internal.model.StaticSessionData staticSessionData = (com.google.firebase.crashlytics.internal.model.StaticSessionData) this.payload;
        NativeSessionFileProvider nativeSessionFileProvider = CrashlyticsNativeComponentDeferredProxy.default_;
        ((CrashlyticsNativeComponent) provider.get()).default_(str, this.timestamp, staticSessionData);
    }

    /**
     * Both constructors fill the same three fields; the first takes the long first and the second
     * takes it last.
     */
    public DeferredTaskAdapter(long taskId, Object target, Object payload) {
        this.target = target;
        this.timestamp = taskId;
        this.payload = payload;
    }

    public DeferredTaskAdapter(Uploader uploader, TransportContext transportContext, long delayMs) {
        this.target = uploader;
        this.payload = transportContext;
        this.timestamp = delayMs;
    }
}
