package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.internal.Preconditions;

import com.valdanex.cashreader.setting.SettingsFragment;

/**
 * A fragment that wraps its context and injects the members of {@link SettingsFragment} when
 * it is attached.
 */
public abstract class InjectableFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManager {
    public InflaterContextWrapper contextWrapper;

    public boolean contextInjected;

    // Generated instance component manager.
    public volatile FragmentComponentManager componentManager;

    // Lock used to guard the componentManager
    public final Object componentLock;

    // Flag that indicates whether we have injected the fragment. Needed to make sure the fragment
    // is injected only once, as it might be attached more than once.
    public boolean injected;

    public InjectableFragmentBase() {
        super();
        contextInjected = false;
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // To make sure we don't create the component manager twice we need to synchronize.
        // We only need to do this the first time through though, so we use a null check
        // to ensure that the second and subsequent calls run unsynchronized.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper wrapper = this.contextWrapper;
        // A reattach to a different activity would leave the wrapper around the old one, so that
        // case fails the state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no base context, unless contextInjected was set when the
        // wrapper was built.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built once and reused across later attaches.
        if (contextWrapper == null) {
            contextWrapper = new InflaterContextWrapper(super.getContext(), this);
            contextInjected = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The cast to SettingsFragment limits this base to that subclass. Any other subclass
            // throws ClassCastException here.
            FragmentComponentImpl generatedComponent = (FragmentComponentImpl) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;

            FragmentComponentImpl holder = generatedComponent;
            fragment.vibrationController = (VibrationController) holder.singletonComponent.vibrationProvider.get();
            fragment.appPreferences = (AppPreferences) holder.singletonComponent.preferencesProvider.get();
            fragment.billingClient = (BillingClientImpl) holder.singletonComponent.billingProvider.get();
            fragment.deviceInfo = (DeviceInfo) holder.singletonComponent.deviceInfoProvider.get();
            fragment.cashReader = (SecureCashReader) holder.singletonComponent.cashReaderProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated from it get a context wrapping this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads run the same steps. The injected flag limits injection to one
        // run however often this is called.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
