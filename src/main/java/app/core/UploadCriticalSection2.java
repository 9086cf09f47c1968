/*
 * A SynchronizationGuard critical section that works on the uploader's EventStore. It passes the
 * given events to the store's V method, then passes a time value plus delay, with the transport
 * context, to G. It returns null as the section result.
 */
package app.core;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection2 implements SynchronizationGuard.CriticalSection {
   public final long delay;
   public final Uploader uploader;
   public final Iterable events;
   public final TransportContext transportContext;

   public UploadCriticalSection2(Uploader uploader, Iterable events, TransportContext transportContext, long delay) {
      this.uploader = uploader;
      this.events = events;
      this.transportContext = transportContext;
      this.delay = delay;
   }

   @Override
   public final Object execute() {
      Uploader uploader = this.uploader;
      EventStore eventStore = uploader.default_;
      // Both store calls run inside the same critical section, so they happen together under the
      // guard.
      eventStore.V(this.events);
      // The time passed to G is uploader.continue_.else_() plus the delay given at construction.
      eventStore.G(uploader.continue_.else_() + this.delay, this.transportContext);
      return null;
   }
}
