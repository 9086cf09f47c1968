package app.core;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The application's root component, written out by hand: one scoped provider per singleton, each
 * built from the application context and the providers declared above it.
 */
public final class SingletonComponentImpl implements ApplicationComponent {
    public final ScopedMarker contextProvider;
    public final ScopedMarker deviceInfoProvider;
    public final ScopedMarker preferencesProvider;
    public final ScopedMarker securePrefsStoreProvider;
    public final ScopedMarker billingProvider;
    public final ScopedMarker subscriptionManagerProvider;
    public final ScopedMarker remoteConfigProvider;
    public final ScopedMarker sponsorRegistryProvider;
    public final ScopedMarker photoProvider;

    public SingletonComponentImpl(Application application) {
        this.contextProvider = () -> application;
        this.deviceInfoProvider = SingleCheckProvider.of(() -> new DeviceInfo((Application) contextProvider.get()));
        this.preferencesProvider = SingleCheckProvider.of(() -> new AppPreferences((Application) contextProvider.get()));
        this.securePrefsStoreProvider = SingleCheckProvider.of(() -> new SecurePrefsStore((Application) contextProvider.get(), (DeviceInfo) deviceInfoProvider.get()));
        this.billingProvider = SingleCheckProvider.of(() -> new BillingClientImpl((Application) contextProvider.get(), (SecurePrefsStore) securePrefsStoreProvider.get()));
        this.subscriptionManagerProvider = SingleCheckProvider.of(() -> new SubscriptionManager((BillingClientImpl) billingProvider.get()));
        this.remoteConfigProvider = SingleCheckProvider.of(() -> new RemoteConfigHandler(FirebaseRemoteConfig.getInstance()));
        this.sponsorRegistryProvider = SingleCheckProvider.of(() -> new SponsorRegistry((RemoteConfigHandler) remoteConfigProvider.get(), (AppPreferences) preferencesProvider.get()));
        this.photoProvider = SingleCheckProvider.of(new ContextProviderFactory(new BaseParamNameResolver(0), contextProvider, deviceInfoProvider, preferencesProvider, billingProvider));
    }
}
