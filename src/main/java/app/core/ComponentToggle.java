/*
 * Enables or disables an app component through the PackageManager, and writes nothing when the
 * current setting already matches.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.Logger;

public abstract class ComponentToggle {
  static {
    Logger.tagWithPrefix("PackageManagerHelper");
  }

  public static void setComponentEnabled(Context context, Class component, boolean enabled) {
    try {
      ComponentName componentName = new ComponentName(context, component.getName());
      int currentState = context.getPackageManager().getComponentEnabledSetting(componentName);
      // Only an explicit enabled state (1) counts as enabled, so a component still in its default
      // state (0) is rewritten when enabling is asked for.
      boolean isCurrentlyEnabled = currentState == 1;
      
      if (enabled == isCurrentlyEnabled) {
        Logger.get().getClass();
        return;
      }
      
      int newState = enabled ? 1 : 2;
      // 1 means enabled and 2 means disabled; the last argument 1 asks the system not to kill the
      // app.
      context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, component.getName()), newState, 1);
      Logger.get().getClass();
    } catch (Exception e) {
      Logger.get().getClass();
    }
  }
}
