/*
 * Lowers the process-wide activity counts held by a shared ProcessLifecycleOwner, while the
 * ActivityPostCallbacks it registers before each activity is created raises them. Pausing the last
 * resumed activity posts the owner's delayed pause runnable after 700 ms, and stopping the last
 * started one dispatches ON_STOP. Below API 29 it also passes the owner's initializationListener
 * to the activity's ReportFragment.
 */
package app.core;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends ActivityCallbackAdapter {
    final ProcessLifecycleOwner this$0;

    public ActivityLifecycleTracker(ProcessLifecycleOwner processLifecycleOwner) {
        this.this$0 = processLifecycleOwner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        if (Build.VERSION.SDK_INT < 29) {
            int marker = ReportFragment.marker;
            Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            // getClass throws NullPointerException before the cast if no fragment has that tag.
            findFragmentByTag.getClass();
            ((ReportFragment) findFragmentByTag).listener = this.this$0.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner processLifecycleOwner = this.this$0;
        int i = processLifecycleOwner.resumedCount - 1;
        processLifecycleOwner.resumedCount = i;
        if (i == 0) {
            Handler handler = processLifecycleOwner.handler;
            handler.getClass();
            handler.postDelayed(processLifecycleOwner.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        PopupCompat.addPostCallbacks(activity, new ActivityPostCallbacks(this.this$0));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycleOwner processLifecycleOwner = this.this$0;
        int i = processLifecycleOwner.startedCount - 1;
        processLifecycleOwner.startedCount = i;
        // Only the drop to zero with firstStart set sends ON_STOP; setting firstResume then lets
        // the next start send ON_START again.
        if (i == 0 && processLifecycleOwner.firstStart) {
            processLifecycleOwner.registry.handleLifecycleEvent(ConfigValue.ON_STOP);
            processLifecycleOwner.firstResume = true;
        }
    }
}
