package app.core;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Critical section that runs one of two event store operations of the {@link Uploader} for a
 * {@link TransportContext}, chosen by {@code type}.
 */
public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int type;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int type) {
        this.type = type;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        // Type 0 selects the first event store operation; every other value, not only 1, selects
        // the second. The result is returned to the synchronization guard.
        switch (this.type) {
            case 0:
                return this.uploader.default_.S(this.transportContext);
            default:
                return this.uploader.default_.d(this.transportContext);
        }
    }
}
