/*
 * Fragment base that creates its component manager lazily and wraps its context in an
 * InflaterContextWrapper. On attach it builds that wrapper once and then injects the cash reader,
 * preferences and vibration controller into the fragment. The inject step casts this instance to
 * VibrationPatternFragment, so it works only for that subclass.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.internal.Preconditions;

import com.valdanex.cashreader.setting.vibration.VibrationPatternFragment;

public abstract class ComponentFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
    public final Object componentLock;
    public boolean disableGetContext;
    public boolean injected;
    /**
     * This field is volatile so the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager component;
    public InflaterContextWrapper componentManager;

    public ComponentFragment() {
        disableGetContext = false;
        componentLock = new Object();
        injected = false;
    }

    @Override // app.core.GeneratedComponentManager
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists, and the second check inside the
        // lock stops two threads from each creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper wrapper = componentManager;
        // On a repeat attach, the wrapper built earlier must resolve to this same activity,
        // because initializeComponentContext never rebuilds it. A different activity throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Context getContext() {
        // With no base context this returns null unless the fix-disabled flag is set. Otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = new InflaterContextWrapper(super.getContext(), this);
            // The flag is read only once, from the base context at the moment the wrapper is first
            // built.
            disableGetContext = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The injected flag makes injection run once, even though both onAttach overloads call
        // this method.
        if (!injected) {
            injected = true;
            FragmentComponentImpl marker = (FragmentComponentImpl) generatedComponent();
            VibrationPatternFragment vibrationPatternFragment = (VibrationPatternFragment) this;
            SingletonComponentImpl serviceModule = marker.singletonComponent;
            vibrationPatternFragment.cashReader = (SecureCashReader) serviceModule.cashReaderProvider.get();
            vibrationPatternFragment.preferences = (AppPreferences) serviceModule.preferencesProvider.get();
            vibrationPatternFragment.vibrationController = (VibrationController) serviceModule.vibrationProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware wrapper so views inflated through it see
        // that context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
