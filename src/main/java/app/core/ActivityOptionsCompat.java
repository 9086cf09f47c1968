/*
 * Wraps platform ActivityOptions and sets the pending-intent background activity start mode in
 * whichever form the running SDK level supports.
 */
package app.core;

import android.app.ActivityOptions;
import android.os.Build;

public final class ActivityOptionsCompat extends androidx.core.app.ActivityOptionsCompat {

    public final ActivityOptions options;

    public ActivityOptionsCompat(ActivityOptions activityOptions) {
        this.options = activityOptions;
    }

    public final ActivityOptionsCompat setBackgroundStartMode(int mode) {
        int sdkInt = Build.VERSION.SDK_INT;
        ActivityOptions activityOptions = this.options;
        // API 34 and above accept the mode value directly.
        if (sdkInt >= 34) {
            activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
        } else if (sdkInt >= 33) {
            activityOptions.setPendingIntentBackgroundActivityLaunchAllowed(mode != 2);
        }
        return this;
    }
}
