package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.valdanex.cashreader.setting.vibration.SettingsVibrationFragment;

/**
 * Creates the fragment component lazily and wraps the context, so that inflation and injection
 * both go through the component.
 */
public abstract class HiltFragmentBase extends BaseFragment
        implements ComponentSupplier {
    public final Object componentLock;
    public InflaterContextWrapper componentContext;
    public boolean contextReady = false;
    public volatile FragmentComponentHolder componentManager;
    public boolean injected = false;
    public HiltFragmentBase() {
        super();
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so another thread never sees a partly
        // built holder.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = 
                    new FragmentComponentHolder(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless contextReady is set. Otherwise the wrapper is
        // created on first use.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            ensureContext();
            return this.componentContext;
        }
    }

    public final void ensureContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = new InflaterContextWrapper(parentContext,
                    this);
            contextReady = Log2.isDebuggable(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, so a second onAttach or a re-entrant call never injects
     * twice.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            VibrationFragmentInjector fragmentComponent = (VibrationFragmentInjector) generatedComponent();
            // The cast means only SettingsVibrationFragment can use this base. Any other subclass
            // throws ClassCastException on attach.
            SettingsVibrationFragment fragment = (SettingsVibrationFragment)this;
            ServiceModule injectComponent = ((FragmentComponentImpl) fragmentComponent).componentImpl;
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
        // Each inflater is cloned around a new wrapper, so inflated views see the component
        // context.
        return defaultInflater.cloneInContext(new InflaterContextWrapper(defaultInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        this.called = true;
        InflaterContextWrapper context = this.componentContext;
        // Fails when a retained fragment is re-attached to a different activity than the one its
        // wrapper was built for.
        Helpers2.checkState(context == null || FragmentComponentHolder.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first, so super.getContext() is non-null when ensureContext builds the
        // wrapper.
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

}
