/*
 * Wires the application's singletons as providers that are built from the Application and from
 * each other. The chains are: device info feeds the secure store, the store feeds billing, and
 * billing feeds the subscription manager; remote config and preferences feed the sponsor registry;
 * exchange rates feed the currency repository. Each factory lambda reads the other provider fields
 * only when it runs, not when it is assigned. Lines that read a field's value directly, such as
 * the alias and the photo factory's arguments, must stay below the fields they read.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.amazonaws.auth.AnonymousAWSCredentials;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.LazyKt;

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
    public final ScopedMarker secureCashReaderProvider;
    /** The fragment bases' other name for {@link #secureCashReaderProvider}. */
    public final ScopedMarker cashReaderProvider;
    public final ScopedMarker exchangeRatesProvider;
    public final ScopedMarker currencyRepositoryProvider;
    public final ScopedMarker photoProvider;
    public final ScopedMarker vibrationProvider;

    public SingletonComponentImpl(Application application) {
        // A plain lambda rather than a SingleCheckProvider, since it only hands back the
        // Application it captured.
        this.contextProvider = () -> application;
        this.deviceInfoProvider = SingleCheckProvider.of(() -> new DeviceInfo((Application) contextProvider.get()));
        this.preferencesProvider = SingleCheckProvider.of(() -> new AppPreferences((Application) contextProvider.get()));
        this.securePrefsStoreProvider = SingleCheckProvider.of(() -> new SecurePrefsStore((Application) contextProvider.get(), (DeviceInfo) deviceInfoProvider.get()));
        this.billingProvider = SingleCheckProvider.of(() -> new BillingClientImpl((Application) contextProvider.get(), (SecurePrefsStore) securePrefsStoreProvider.get()));
        this.subscriptionManagerProvider = SingleCheckProvider.of(() -> new SubscriptionManager((BillingClientImpl) billingProvider.get()));
        this.remoteConfigProvider = SingleCheckProvider.of(() -> new RemoteConfigHandler(FirebaseRemoteConfig.getInstance()));
        this.sponsorRegistryProvider = SingleCheckProvider.of(() -> new SponsorRegistry((RemoteConfigHandler) remoteConfigProvider.get(), (AppPreferences) preferencesProvider.get()));
        this.secureCashReaderProvider = SingleCheckProvider.of(() -> new SecureCashReader((Application) contextProvider.get()));
        // Copies the field's value, so it must follow the line above; if it were moved earlier,
        // the alias would be null.
        this.cashReaderProvider = secureCashReaderProvider;
        // The tree does not show where the rates' S3 credentials come from (the models' come from
        // the native library through AwsCredentialsAdapter): anonymous ones, unsigned requests.
        this.exchangeRatesProvider = SingleCheckProvider.of(() -> new ExchangeRates(new EncryptedPreferenceStore((Application) contextProvider.get()), LazyKt.lazy(AnonymousAWSCredentials::new)));
        this.currencyRepositoryProvider = SingleCheckProvider.of(() -> new CurrencyRepository((ExchangeRates) exchangeRatesProvider.get()));
        // The four providers are passed as values, so all four must already be assigned above this
        // line.
        this.photoProvider = SingleCheckProvider.of(new ContextProviderFactory(new BaseParamNameResolver(0), contextProvider, deviceInfoProvider, preferencesProvider, billingProvider));
        this.vibrationProvider = SingleCheckProvider.of(() -> new VibrationController((Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE), (AppPreferences) preferencesProvider.get()));
    }
}
