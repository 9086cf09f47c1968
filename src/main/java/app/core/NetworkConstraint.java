package app.core;

import android.os.Build;

/**
 * Kinds check these constraints: 0 battery not low, 1 charging, 2 connected network, 3 unmetered
 * network, and any other kind device idle.
 */
public final class NetworkConstraint extends BaseConstraintController {
   public final int kind;


   public NetworkConstraint(ObservableState tracker, int kind) {
      super(tracker);
      this.kind = kind;
   }

   @Override
   public final boolean accepts(Object value) {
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
         NetworkCapabilitiesState state = (NetworkCapabilitiesState)value;
         state.getClass();
         // Validation only counts from API 26. Below that, a connected, unblocked network passes.
         return state.blocked || !state.connected || Build.VERSION.SDK_INT >= 26 && !state.validated;
      }
      case 3: {
         NetworkCapabilitiesState state = (NetworkCapabilitiesState)value;
         state.getClass();
         return !state.connected || state.metered || state.blocked;
      }
      default:
         flag = (Boolean)value;
      }

      return !flag;
   }

   @Override
   public final int getIndex() {
      switch(this.kind) {
      case 0:
         return 6;
      case 1:
         return 5;
      case 2:
         return 7;
      case 3:
         return 7;
      default:
         return 9;
      }
   }

   @Override
   public final boolean isConstrained(WorkSpec workSpec) {
      int kind = this.kind;
      workSpec.getClass();
      switch(kind) {
      case 0:
         return workSpec.constraints.batteryNotLow;
      case 1:
         return workSpec.constraints.charging;
      case 2:
         return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
      case 3:
         return workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED;
      default:
         return workSpec.constraints.deviceIdle;
      }
   }
}
