/*
 * Gives the seven activity lifecycle callbacks no-op bodies. A subclass registered with an
 * Application gets every activity event but runs code only in the methods it overrides, so one
 * that overrides only onActivityResumed still compiles and ignores the rest.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle callbacks with empty implementations, so subclasses override only what they need.
 */
public abstract class ActivityCallbackAdapter implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }
}
