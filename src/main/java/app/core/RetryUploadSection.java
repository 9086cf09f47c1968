/*
 * Critical section that asks the uploader's WorkScheduler to schedule another upload for the same
 * transport context, with the attempt number one higher than the stored one. It returns null
 * because the section yields no value.
 */
package app.core;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryUploadSection implements SynchronizationGuard.CriticalSection {

   public final int attempt;
   public final TransportContext transportContext;
   public final Uploader uploader;


   public RetryUploadSection(Uploader uploader, TransportContext transportContext, int attempt) {
      this.uploader = uploader;
      this.transportContext = transportContext;
      this.attempt = attempt;
   }

   @Override
   public final Object execute() {
      Uploader uploader = this.uploader;
      WorkScheduler scheduler = uploader.workScheduler;
      TransportContext context = this.transportContext;
      // Attempt 2 schedules attempt 3; the stored attempt is never changed, so repeated execute
      // calls schedule the same number.
      int nextAttempt = this.attempt + 1;
      scheduler.schedule(context, nextAttempt);
      return null;
   }
}
