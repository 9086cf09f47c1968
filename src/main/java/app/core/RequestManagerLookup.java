/*
 * Resolves a Glide request manager (PanelTask) for a Context. On the main thread, a HostActivity
 * gets one manager per lifecycle, cached in requestManagerMap with a ManagerRemover attached to
 * that lifecycle. Other ContextWrappers are unwrapped to their base context and resolved again.
 * Application contexts, background threads and every other context share one application-level
 * manager, created lazily with double-checked locking on the volatile field.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.Glide;

public final class RequestManagerLookup implements Handler.Callback {

    public static final DefaultManagerFactory requestManagerFactory = new DefaultManagerFactory(29);
    public volatile PanelTask requestManager;
    public final RequestManagerMap requestManagerMap = new RequestManagerMap(RequestManagerLookup.requestManagerFactory);
    public final ActivityRegistrar connectivityFactory = DeviceSupport.isSupported && DeviceSupport.isEnabled ? new DecorDrawListenerAttacher() : new MiscHelper(14);

    /**
     * Follows ContextWrapper base contexts until an Activity is found, and returns null when the
     * chain ends in a non-wrapper.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return context instanceof ContextWrapper ? findActivity(((ContextWrapper) context).getBaseContext()) : null;
        }
    }

    public final PanelTask getRequestManager(Context context) {
        if (context == null) {
            ErrorThrower.requireArgument("You cannot start a load on a null Context");
            return null;
        }
        // Per-activity managers are used only on the main thread, and Application contexts always
        // go to the shared manager.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof HostActivity) {
                HostActivity activity = (HostActivity) context;
                boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();

                if (!onMainThread) {
                    return this.getRequestManager(activity.getApplicationContext());
                }

                if (activity.isDestroyed()) {
                    ErrorThrower.requireArgument("You cannot start a load for a destroyed activity");
                    return null;
                }

                // The activity is registered with the connectivity factory on every call, even
                // when a cached manager is returned.
                this.connectivityFactory.register(activity);
                Activity found = findActivity(activity);
                // A missing activity counts as visible, so only a finishing activity skips the
                // onStart call below.
                boolean isVisible = found == null || !found.isFinishing();
                Glide glide = Glide.get(activity.getApplicationContext());
                RequestManagerMap managerMap = this.requestManagerMap;
                ActivityLifecycle lifecycle = activity.hostLifecycle;
                HostFragmentManager fragmentManager = activity.getHostFragmentManager();
                Threads.checkMainThread();
                Threads.checkMainThread();
                // Managers are keyed by the activity's lifecycle, so repeated calls for the same
                // activity return the same manager.
                PanelTask existing = (PanelTask) managerMap.managers.get(lifecycle);
                if (existing != null) {
                    return existing;
                }
                LifecycleWrapper lifecycleWrapper = new LifecycleWrapper(lifecycle);
                ManagerTreeNode treeNode = new ManagerTreeNode(managerMap, fragmentManager);
                PanelTask created = new PanelTask(glide, lifecycleWrapper, treeNode, activity);
                managerMap.managers.put(lifecycle, created);
                // ManagerRemover receives the map and the same lifecycle key that the entry was
                // stored under.
                lifecycleWrapper.addListener(new ManagerRemover(managerMap, lifecycle));
                if (isVisible) {
                    created.onStart();
                }
                return created;
            }
            if (context instanceof ContextWrapper) {
                ContextWrapper wrapper = (ContextWrapper) context;
                // A wrapper is unwrapped only when its base context has an application context;
                // otherwise it falls through to the shared manager.
                if (wrapper.getBaseContext().getApplicationContext() != null) {
                    return this.getRequestManager(wrapper.getBaseContext());
                }
            }
        }

        // The unlocked read of the volatile field skips locking once the manager exists, and the
        // second check inside synchronized stops two threads from each creating one.
        if (this.requestManager == null) {
            synchronized (this) {
                if (this.requestManager == null) {
                    Glide glide = Glide.get(context.getApplicationContext());
                    // The shared manager is built from stub lifecycle and tree objects plus the
                    // application context, so no activity owns it.
                    LifecycleStub lifecycle = new LifecycleStub(23);
                    MiscHelper treeNode = new MiscHelper(17);
                    Context applicationContext = context.getApplicationContext();
                    this.requestManager = new PanelTask(glide, lifecycle, treeNode, applicationContext);
                }
            }
        }
        return this.requestManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false leaves every message unhandled by this callback.
        return false;
    }
}
