/*
 * Preference fragment base that wires dependency injection. It lazily builds one
 * FragmentComponentManager and wraps the host context in an InflaterContextWrapper. On attach it
 * injects a vibration controller into the subclass. Both onAttach overloads create the wrapper
 * before injecting, and getContext returns that wrapper instead of the raw host context.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.internal.Preconditions;

import com.valdanex.cashreader.setting.vibration.SettingsVibrationFragment;

public abstract class HiltFragmentBase extends PreferenceFragmentCompat
        implements GeneratedComponentManager {
    public final Object componentLock;
    public InflaterContextWrapper componentContext;
    public boolean contextReady = false;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public HiltFragmentBase() {
        super();
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null test inside the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = 
                    new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When super has no context and contextReady is false, null is returned; if
        // isGetContextFixDisabled reported true, the existing wrapper is returned even without a
        // base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            ensureContext();
            return this.componentContext;
        }
    }

    /**
     * Wraps at most once; contextReady records what
     * FragmentComponentManager.isGetContextFixDisabled reports for the base context.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = new InflaterContextWrapper(parentContext,
                    this);
            contextReady = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before injection so a second attach skips it; the cast means only a
        // SettingsVibrationFragment may extend this class, and any other subclass throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent();
            SettingsVibrationFragment fragment = (SettingsVibrationFragment)this;
            SingletonComponentImpl injectComponent = fragmentComponent.singletonComponent;
            SecureCashReader reader = (SecureCashReader)injectComponent .cashReaderProvider
                    .get();
            AppPreferences pref = (AppPreferences)injectComponent
                    .preferencesProvider.get();
            VibrationController vibration =
                    (VibrationController)
                    injectComponent
                    .vibrationProvider.get();
            fragment.vibrationManager = vibration;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the default inflater with a wrapper that also holds this fragment.
        return defaultInflater.cloneInContext(new InflaterContextWrapper(defaultInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper context = this.componentContext;
        // A retained fragment reattached to a different activity fails here with
        // IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

}
