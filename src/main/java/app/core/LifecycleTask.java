/*
 * Runnable that performs one lifecycle step on a target, picked by an integer stage fixed at
 * construction. run switches on the stage and either sends a lifecycle event to one of the
 * target's two registries, registry or lifecycleRegistry, or calls one of the target's dispatch
 * methods. Each instance does exactly one step per run and keeps no other state.
 */
package app.core;

import android.os.Bundle;

import app.core.v31;

public final class LifecycleTask implements Runnable {
    public final int stage;
    public final v31 target;

    public LifecycleTask(int i, v31 target) {
        this.stage = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stages 0 to 20 each have their own action; any other value falls to the default branch,
        // which sends ON_PAUSE to registry.
        int i = this.stage;
        v31 target = this.target;
        switch (i) {
            case 0:
                // Some stages send the same event to different objects, for example 0 stops
                // registry while 10 stops lifecycleRegistry.
                target.registry.handleLifecycleEvent(ConfigValue.ON_STOP);
                return;
            case 1:
                target.lifecycleRegistry.handleLifecycleEvent(ConfigValue.ON_PAUSE);
                return;
            case 2:
                target.executePending();
                return;
            case 3:
                target.lifecycleRegistry.handleLifecycleEvent(ConfigValue.ON_DESTROY);
                return;
            case 4:
                target.dispatchDestroyView();
                return;
            case 5:
                target.dispatchDestroy();
                return;
            case 6:
                target.dispatchDetach();
                return;
            case 7:
                target.lifecycleRegistry.handleLifecycleEvent(ConfigValue.ON_RESUME);
                return;
            case 8:
                target.registry.handleLifecycleEvent(ConfigValue.ON_RESUME);
                return;
            case 9:
                target.registry.handleLifecycleEvent(ConfigValue.ON_DESTROY);
                return;
            case 10:
                target.lifecycleRegistry.handleLifecycleEvent(ConfigValue.ON_STOP);
                return;
            case 11:
                target.dispatchActivityResult();
                return;
            case 12:
                target.lifecycleRegistry.handleLifecycleEvent(ConfigValue.ON_CREATE);
                return;
            case 13:
                // The pending bundle is restored first and then cleared, so a later run of this
                // stage does not restore the same bundle twice.
                Registry registry = target.registry;
                Bundle bundle = target.pendingBundle;
                registry.savedState.performRestore(bundle);
                target.pendingBundle = null;
                return;
            case 14:
                target.registry.handleLifecycleEvent(ConfigValue.ON_CREATE);
                return;
            case 15:
                target.dispatchCreateView();
                return;
            case 16:
                target.dispatchSaveState();
                return;
            case 17:
                target.dispatchLowMemory();
                return;
            case 18:
                target.lifecycleRegistry.handleLifecycleEvent(ConfigValue.ON_START);
                return;
            case 19:
                target.registry.handleLifecycleEvent(ConfigValue.ON_START);
                return;
            case 20:
                // Stage 20 passes the fragment store's state object to restoreSavedState.
                target.restoreSavedState(target.fragmentStore.state);
                return;
            default:
                target.registry.handleLifecycleEvent(ConfigValue.ON_PAUSE);
                return;
        }
    }

    public LifecycleTask(v31 target, Bundle bundle) {
        // This constructor always picks stage 16, so run calls dispatchSaveState.
        this.stage = 16;
        this.target = target;
    }
}
