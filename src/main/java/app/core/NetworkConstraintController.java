/*
 * Work constraint keyed to network state, holding a ConnectivityManager and passing itself to the
 * tracker it builds. A work spec counts as constrained when it carries a network request or
 * requires any network type other than NOT_REQUIRED.
 */
package app.core;

import android.net.ConnectivityManager;

public final class NetworkConstraintController implements WorkConstraint {
   public final ConnectivityManager connectivityManager;

   public NetworkConstraintController(ConnectivityManager connectivityManager) {
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final ConstraintTracker createTracker(Tracker2 tracker) {
      return TrackerFactory.buildTracker(new TrackerBlock(tracker, this, null, 15));
   }

   @Override
   public final boolean isConstrained(WorkSpec spec) {
      if (spec.constraints.getNetworkRequest() == null && spec.constraints.requiredNetworkType == NetworkRequirement.NOT_REQUIRED) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final boolean isSatisfied(WorkSpec spec) {
      // isSatisfied never returns true. A constrained spec first goes through
      // failIllegalStateMessage, whose message says this check belongs only to platforms without
      // NetworkRequest support.
      if (this.isConstrained(spec)) {
         ErrorThrower.failIllegalStateMessage("isCurrentlyConstrained() must never be called onNetworkRequestConstraintController. isCurrentlyConstrained() is called only on older platforms where NetworkRequest isn't supported");
         return false;
      } else {
         return false;
      }
   }
}
