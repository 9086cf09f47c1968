/*
 * Base fragment that supplies a wrapped context and injects dependencies into itself on attach.
 * getContext and both onAttach overloads build one InflaterContextWrapper around the superclass
 * context. onAttach then runs injectIfNecessary, which pulls providers from the singleton
 * component reached through generatedComponent. The component manager is created lazily under
 * componentLock, and injection runs once per instance.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends CameraFrameProcessor implements GeneratedComponentManager {
    public InflaterContextWrapper fragmentContext;
    /**
     * Set from FragmentComponentManager.isGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the superclass context is gone.
     */
    public boolean contextInitialized = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach unless contextInitialized is set.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeContext();
        return this.fragmentContext;
    }

    public final void initializeContext() {
        // The wrapper is created once and then kept, so later attaches reuse it; the Activity
        // overload of onAttach checks it still belongs to that activity.
        if (this.fragmentContext == null) {
            Context context = super.getContext();
            this.fragmentContext = new InflaterContextWrapper(context, this);
            this.contextInitialized = FragmentComponentManager.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNecessary() {
        // The flag is set before injecting, so a second attach or a re-entrant call does nothing.
        if (!this.injectionDone) {
            this.injectionDone = true;
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            // The concrete subclass must be an AppComponent, otherwise this cast throws
            // ClassCastException.
            AppComponent appComponent = (AppComponent) this;
            SingletonComponentImpl serviceModule = injector.singletonComponent;
            appComponent.appPreferences = (AppPreferences) serviceModule.preferencesProvider.get();
            appComponent.billingClient = (BillingClientImpl) serviceModule.billingProvider.get();
            appComponent.sponsorRegistry = (SponsorRegistry) serviceModule.sponsorRegistryProvider.get();
            Context streamHelper = (Context) serviceModule.contextProvider.get();
            RemoteConfigHandler remoteConfigHandler = (RemoteConfigHandler) serviceModule.remoteConfigProvider.get();
            // These calls throw NullPointerException if a provider returned null, so they act as
            // null checks.
            streamHelper.getClass();
            remoteConfigHandler.getClass();
            StringDecoder.decode(-2633738136824L, TypeUtils.encodedStrings);
            appComponent.eventSink = new EventSink();
            appComponent.vibrationController = (VibrationController) serviceModule.vibrationProvider.get();
            appComponent.photoInspectionManager = (PhotoInspectionManager) serviceModule.photoProvider.get();
            appComponent.cashReader = (SecureCashReader) serviceModule.cashReaderProvider.get();
            // The last member, a Callback4 over the preferences, the hub Wrapper's kind 5 and the
            // billing client, is built from classes the tree does not hold; nothing reads it.
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper around it, so views inflated by this fragment see
        // that context.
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
        super.onAttach(activity);
        InflaterContextWrapper inflaterContextWrapper = this.fragmentContext;
        // Fails when the fragment is attached again to a different activity, as happens with a
        // retained instance.
        Preconditions.checkState(inflaterContextWrapper == null || FragmentComponentManager.findActivity(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the created manager to other
        // threads, and the second check under the lock stops two threads from each creating one.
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
