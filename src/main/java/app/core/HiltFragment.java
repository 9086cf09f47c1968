package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment extends CameraFrameProcessor implements GeneratedComponentManager {
    public InflaterContextWrapper fragmentContext;
    public boolean contextInitialized = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Before attach there is no base context, so this returns null unless the wrapper was
        // already set up.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeContext();
        return this.fragmentContext;
    }

    public final void initializeContext() {
        // The wrapper is built only once, so later calls keep the first attached context.
        if (this.fragmentContext == null) {
            Context context = super.getContext();
            this.fragmentContext = new InflaterContextWrapper(context, this);
            this.contextInitialized = DebugFlags.isEnabled(super.getContext());
        }
    }

    public final void injectIfNecessary() {
        if (!this.injectionDone) {
            // The flag is set before any provider is read, so a second attach or a re-entrant call
            // never injects twice.
            this.injectionDone = true;
            HiltFragment_GeneratedInjector injector = (HiltFragment_GeneratedInjector) generatedComponent();
            AppComponent appComponent = (AppComponent) this;
            ServiceModule serviceModule = ((ComponentImplHolder) injector).serviceModule;
            appComponent.appPreferences = (AppPreferences) serviceModule.preferencesProvider.get();
            appComponent.billingClient = (BillingClientImpl) serviceModule.billingProvider.get();
            appComponent.sponsorRegistry = (SponsorRegistry) serviceModule.sponsorProvider.get();
            StreamHelper streamHelper = serviceModule.context;
            RemoteConfigHandler remoteConfigHandler = (RemoteConfigHandler) serviceModule.remoteConfigProvider.get();
            // getClass() throws on null, so these two calls fail fast if either dependency is
            // missing.
            streamHelper.getClass();
            remoteConfigHandler.getClass();
            StringDecoder.decode(-2633738136824L, TypeUtils.encodedStrings);
            appComponent.eventSink = new EventSink();
            appComponent.vibrationController = (VibrationController) serviceModule.vibrationProvider.get();
            appComponent.photoInspectionManager = (PhotoInspectionManager) serviceModule.photoProvider.get();
            appComponent.cashReader = (SecureCashReader) serviceModule.cashReaderProvider.get();
            Object none = Callback4.NONE;
            AppPreferences appPreferences = (AppPreferences) serviceModule.preferencesProvider.get();
            AppPreferences wrappedPreferences = (AppPreferences) serviceModule.preferencesProvider.get();
            Wrapper wrapper = new Wrapper(wrappedPreferences);
            BillingClientImpl billingClient = (BillingClientImpl) serviceModule.billingProvider.get();
            appComponent.callback = new Callback4(appPreferences, wrapper, billingClient);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the wrapped context rather than the raw one.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Activity activity) {
        this.attached = true;
        InflaterContextWrapper inflaterContextWrapper = this.fragmentContext;
        // Re-attaching is allowed only to the same activity the wrapper was built from.
        RepeatingController.checkState(inflaterContextWrapper == null || FragmentComponentManager.findActivity(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field yields exactly one component manager per
        // fragment, even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
