/*
 * Raises the shared ProcessLifecycleOwner's started count after an activity starts, and hands
 * resume handling to the owner's activityResumed.
 */
package app.core;

import android.app.Activity;

public final class ActivityPostCallbacks extends ActivityCallbackAdapter {
    final ProcessLifecycleOwner this$0;

    public ActivityPostCallbacks(ProcessLifecycleOwner processLifecycleOwner) {
        this.this$0 = processLifecycleOwner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.this$0.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner processLifecycleOwner = this.this$0;
        int i = processLifecycleOwner.startedCount + 1;
        processLifecycleOwner.startedCount = i;
        // ON_START is sent only for the move from 0 to 1 started activities while firstResume is
        // set; clearing the flag keeps later starts silent.
        if (i == 1 && processLifecycleOwner.firstResume) {
            processLifecycleOwner.registry.handleLifecycleEvent(ConfigValue.ON_START);
            processLifecycleOwner.firstResume = false;
        }
    }
}
