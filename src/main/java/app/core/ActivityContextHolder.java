/*
 * Adapts one host activity to several context-binding interfaces. The constructor stores that
 * activity as host, activity and context, plus a Handler bound to the constructing thread's Looper
 * and a new Chain. Views, lifecycle, saved-state registry and ViewModel store are read from the
 * host on each call, not cached. Attachment is judged by whether the host window has a decor view
 * yet.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class ActivityContextHolder extends CoreHelpers implements SettingsProvider, LifecycleOwner, StateHolder, ContextBinding {
    public final Context context;
    public final Handler handler;
    public final Listener4 host;
    public final Activity activity;
    public final Chain lifecycleRegistry;

    public ActivityContextHolder(Listener4 fragmentActivity) {
        this.host = fragmentActivity;
        Handler handler = new Handler();
        this.activity = fragmentActivity;
        this.context = fragmentActivity;
        this.handler = handler;
        this.lifecycleRegistry = new Chain();
    }

    @Override
    public final View getChildView(int i) {
        return this.host.findViewById(i);
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        // Returns the host's own registry, not the Chain held in lifecycleRegistry.
        return this.host.lifecycleRegistry;
    }

    @Override
    public final EventStoreHolder getConfig() {
        // The cast requires the host's saved-state registry to be an EventStoreHolder; any other
        // type throws ClassCastException here.
        return (EventStoreHolder) this.host.savedStateController.registry;
    }

    @Override
    public final ViewModelStore getSettings() {
        return this.host.getViewModelStore();
    }

    @Override
    public final boolean isAttached() {
        Window window = this.host.getWindow();
        // peekDecorView does not create the decor view, so this check has no side effect; a null
        // window or a window with no decor yet counts as not attached.
        boolean bl = window != null && window.peekDecorView() != null ? true : false;
        return bl;
    }

    @Override
    public final void onDestroy() {
    }
}
