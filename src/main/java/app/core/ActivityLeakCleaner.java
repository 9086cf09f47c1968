/*
 * Watches application-wide activity callbacks for one activity and schedules a single LeakRemover
 * after that activity is destroyed. onActivityDestroyed drops the strong reference and sets
 * destroyed, and onActivityStarted sets started. onActivityPaused acts only when destroyed is set,
 * cleaned and started are not, LeakTracker still maps the paused activity to trackedReference, and
 * its hash equals the one recorded at construction.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLeakCleaner implements Application.ActivityLifecycleCallbacks {
    /**
     * Recorded at construction so the activity can still be matched by hash after the activity
     * field is cleared.
     */
    public final int activityHash;
    public boolean cleaned = false;
    public Activity activity;
    public Object trackedReference;
    public boolean destroyed = false;
    public boolean started = false;

    public ActivityLeakCleaner(Activity activity) {
        this.activity = activity;
        this.activityHash = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Once a removal is posted, cleaned is set and trackedReference is nulled, so every later
        // pause falls through here.
        if (this.destroyed && !this.cleaned && !this.started) {
            Object obj = this.trackedReference;
            // Any failure while reading or posting is ignored
            try {
                if (LeakTracker.activityRefs.get(activity) != obj) {
                    return;
                }
                if (activity.hashCode() == this.activityHash) {
                    Object obj2 = LeakTracker.leakRefs.get(activity);
                    // postAtFrontOfQueue makes the removal run before messages already queued on
                    // that handler.
                    LeakTracker.handler.postAtFrontOfQueue(new LeakRemover(obj2, 4, obj));
                    this.cleaned = true;
                    this.trackedReference = null;
                }
            } finally {
                // Returning from finally discards any exception from the try block, so a failed
                // lookup or post leaves cleaned false and a later pause can try again.
                return;
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
