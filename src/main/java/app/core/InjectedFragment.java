/*
 * Base for a preference fragment that gets its fields through Hilt. It wraps the host context in
 * an InflaterContextWrapper and creates the component manager lazily. On attach it injects the
 * repository and preferences once. The injection casts this to ChooseConversionCurrencyFragment,
 * so any other subclass fails with ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.internal.Preconditions;

import com.valdanex.cashreader.setting.conversion.ChooseConversionCurrencyFragment;

public abstract class InjectedFragment extends PreferenceFragmentCompat implements GeneratedComponentManager {
    public boolean contextFixNeeded = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public InflaterContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper inflaterContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity, so a retained
        // fragment that moves to a new activity fails here.
        Preconditions.checkState(inflaterContextWrapper == null || FragmentComponentManager.findActivity(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final Context getContext() {
        // This returns null only when the host context is null and the flag is false. Otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextFixNeeded) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new InflaterContextWrapper(context, this);
            // The flag records isGetContextFixDisabled for the host context and is read by
            // getContext.
            this.contextFixNeeded = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field lets threads skip the lock once the
        // manager exists, and the second check inside the lock stops two managers being made.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // AndroidX onAttach(Context) can call onAttach(Activity), so both overloads may run in one
        // attach. The flag keeps injection to one run.
        if (!this.injected) {
            this.injected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) generatedComponent();
            ChooseConversionCurrencyFragment fragment = (ChooseConversionCurrencyFragment) this;
            SingletonComponentImpl singletonComponent = entryPoint.singletonComponent;
            fragment.currencyRepository = (CurrencyRepository) singletonComponent.currencyRepositoryProvider.get();
            fragment.preferences = (AppPreferences) singletonComponent.preferencesProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the clone get the wrapper as their context rather than the plain host
        // context.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }
}
