/*
 * Builds one of four objects each time get() is called, with kind choosing which. Kind 0 makes a
 * SecurePrefsStore, 1 a BillingClientImpl, 2 a VibrationController, and any other value a
 * RemoteConfigHandler. Each branch takes its main dependency from contextProvider.get() and, in
 * branches 0 to 2, its second one from input. The first constructor always sets kind 3, so it only
 * reaches the default branch. The second constructor lets the caller pick any kind.
 */
package app.core;

import android.content.Context;
import android.os.Vibrator;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class DependencyProvider implements ScopedMarker {
    public final int kind;
    public final Object input;
    public final ScopedMarker contextProvider;

    public DependencyProvider(StreamHelper streamHelper, ScopedMarker contextProvider) {
        this.kind = 3;
        this.input = streamHelper;
        this.contextProvider = contextProvider;
    }

    public DependencyProvider(StreamUseCase streamUseCase, ScopedMarker contextProvider, ScopedMarker scopedMarker, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.input = scopedMarker;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ValueSupplier3 supplier = this.contextProvider;
        Object input = this.input;
        // Each branch casts its inputs to the types it needs, so a kind paired with the wrong
        // providers fails with ClassCastException when get() runs. The getClass() calls throw
        // NullPointerException if a dependency is null, before any object is built.
        switch (kind) {
            case 0: {
                Context context = (Context) supplier.get();
                DeviceInfo deviceInfo = (DeviceInfo) ((ScopedMarker) input).get();
                StringDecoder.decode(-232851418360L, TypeUtils.encodedStrings);
                context.getClass();
                StringDecoder.decode(-267211156728L, TypeUtils.encodedStrings);
                deviceInfo.getClass();
                return new SecurePrefsStore(context, deviceInfo);
            }
            case 1: {
                Context context2 = (Context) supplier.get();
                SecurePrefsStore securePrefsStore = (SecurePrefsStore) ((ScopedMarker) input).get();
                StringDecoder.decode(-348815535352L, TypeUtils.encodedStrings);
                context2.getClass();
                StringDecoder.decode(-383175273720L, TypeUtils.encodedStrings);
                securePrefsStore.getClass();
                return new BillingClientImpl(context2, securePrefsStore);
            }
            case 2: {
                Vibrator vibrator = (Vibrator) supplier.get();
                AppPreferences appPrefs = (AppPreferences) ((ScopedMarker) input).get();
                StringDecoder.decode(-761132395768L, TypeUtils.encodedStrings);
                vibrator.getClass();
                StringDecoder.decode(-799787101432L, TypeUtils.encodedStrings);
                appPrefs.getClass();
                return new VibrationController(vibrator, appPrefs);
            }
            default: {
                // In this branch input is the StreamHelper itself, not a provider. It is only
                // null-checked and is not passed to RemoteConfigHandler.
                StreamHelper streamHelper = (StreamHelper) input;
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) supplier.get();
                streamHelper.getClass();
                firebaseRemoteConfig.getClass();
                return new RemoteConfigHandler(firebaseRemoteConfig);
            }
        }
    }
}
