/*
 * Fetches the application's component on first use and caches it for one activity. It drops the
 * cache when the activity is destroyed, so a later call fetches it again.
 */
package app.core;

import androidx.activity.ComponentActivity;

/**
 * Holds an activity's component for as long as the activity lives. Activities share the
 * application's component, since they have no bindings of their own.
 */
public final class ActivityComponentHolder implements GeneratedComponentManager {
    public final ComponentActivity activity;
    public volatile Object component;

    public ActivityComponentHolder(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        // The null check is not synchronized; the field is volatile so a stored component is seen
        // by other threads.
        if (component == null) {
            component = ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
        }
        return component;
    }

    public void onActivityCreated() {
        generatedComponent();
    }

    public void onActivityDestroyed() {
        // Clearing the cache makes the next generatedComponent call read the application's
        // component again.
        component = null;
    }
}
