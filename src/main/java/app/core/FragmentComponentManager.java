/*
 * Creates a component lazily and at most once per manager, however many threads ask:
 * generatedComponent checks the volatile field, then checks again under a private lock before
 * calling the supplier. The fragment constructor wraps a supplier that reaches the fragment's host
 * only on that first call, so the fragment must be attached by then.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Builds a component once, from its supplier, the first time it is asked for.
 */
public final class FragmentComponentManager implements GeneratedComponentManager {
    public final ValueSupplier3 supplier;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked first check sees a fully built component. A supplier that returns
     * null leaves it null, and the next call runs the supplier again.
     */
    public volatile Object component;

    public FragmentComponentManager(ValueSupplier3 supplier) {
        this.supplier = supplier;
    }

    /** A fragment's component, built from its host activity's component once it is attached. */
    public FragmentComponentManager(Fragment fragment) {
        this(() -> new FragmentComponentImpl((SingletonComponentImpl) ((GeneratedComponentManager) fragment.getHost()).generatedComponent()));
    }

    /** The activity a (wrapped) context stands for, or the innermost context when there is none. */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * Whether the fragments' getContext fix is switched off: the root component binds no switch
     * for it, so it stays on.
     */
    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
