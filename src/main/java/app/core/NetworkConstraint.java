/*
 * WorkManager constraint controller whose kind field sets three things at once: which tracker
 * value it reads, which WorkSpec constraint it applies to and which reason code it reports. The
 * tracker passed in must deliver Boolean values for kinds 0 and 1 and for the default kind, and
 * NetworkState values for kinds 2 and 3, or isConstrained throws ClassCastException.
 */
package app.core;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.BaseConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * Kinds check these constraints: 0 charging, 1 battery not low, 2 connected network, 3 unmetered
 * network, and any other kind storage not low.
 */
public final class NetworkConstraint extends BaseConstraintController {
   public final int kind;


   public NetworkConstraint(ConstraintTracker tracker, int kind) {
      super(tracker);
      this.kind = kind;
   }

   @Override
   public final boolean isConstrained(Object value) {
      int kind = this.kind;
      boolean flag;
      switch(kind) {
      case 0:
         flag = (Boolean)value;
         break;
      case 1:
         flag = (Boolean)value;
         break;
      case 2: {
         NetworkState state = (NetworkState)value;
         state.getClass();
         // A network that is connected but not validated blocks work on API 26 and later, yet
         // passes on API 24, where validation is not checked.
         return state.isBlocked() || !state.isConnected() || Build.VERSION.SDK_INT >= 26 && !state.isValidated();
      }
      case 3: {
         NetworkState state = (NetworkState)value;
         state.getClass();
         // A metered connection blocks this kind even when it is connected and not blocked.
         return !state.isConnected() || state.isMetered() || state.isBlocked();
      }
      default:
         flag = (Boolean)value;
      }

      return !flag;
   }

   @Override
   public final int getReason() {
      switch(this.kind) {
      case 0:
         return 6;
      case 1:
         return 5;
      // Both network kinds report the same reason code.
      case 2:
         return 7;
      case 3:
         return 7;
      default:
         return 9;
      }
   }

   @Override
   public final boolean hasConstraint(WorkSpec workSpec) {
      int kind = this.kind;
      workSpec.getClass();
      switch(kind) {
      case 0:
         return workSpec.constraints.requiresCharging();
      case 1:
         return workSpec.constraints.requiresBatteryNotLow();
      case 2:
         // Only an exact CONNECTED requirement matches, so specs that require UNMETERED are
         // handled by kind 3 and not by this kind.
         return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
      case 3:
         return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
      default:
         return workSpec.constraints.requiresStorageNotLow();
      }
   }
}
