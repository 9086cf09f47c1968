/*
 * Fills an activity's injected fields once its context is available. It takes the singleton
 * component through the activity, which must implement GeneratedComponentManager. The id chosen at
 * construction then decides which fields get which provider's instance. Each id is tied to one
 * activity class, so pairing an id with the wrong activity fails at the cast, and an id with no
 * case throws IllegalArgumentException.
 */
package app.core;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.valdanex.cashreader.code.CodeActivity;
import com.valdanex.cashreader.onboarding.OnboardingFirstCameraPermissionActivity;
import com.valdanex.cashreader.setting.currency.ChooseCurrencyActivity;
import com.valdanex.cashreader.ui.SplashActivity;

/**
 * Injects an activity as soon as it has a context; id names the activity whose fields are filled.
 */
public final class ActivityComponentFactory implements OnContextAvailableListener {
    public final ComponentActivity activity;
    public final int id;

    public ActivityComponentFactory(ComponentActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity and the component it returns must have these exact types, or the casts
        // throw ClassCastException before any field is set.
        SingletonComponentImpl component = (SingletonComponentImpl) ((GeneratedComponentManager) activity).generatedComponent();
        switch (id) {
            case 2:
                ((ChooseCurrencyActivity) activity).cashReader = (SecureCashReader) component.secureCashReaderProvider.get();
                return;
            case 3: {
                CodeActivity code = (CodeActivity) activity;
                code.subscriptionManager = (SubscriptionManager) component.subscriptionManagerProvider.get();
                code.deviceInfoProvider = (DeviceInfo) component.deviceInfoProvider.get();
                code.store = (AppPreferences) component.preferencesProvider.get();
                return;
            }
            case 5:
                ((OnboardingFirstCameraPermissionActivity) activity).piracyCheck = new PiracyCheckHelper();
                return;
            case 0: // the main screen, the conversion-currency screen and the vibration screens: nothing of their own to inject
            case 1:
            case 11:
            case 15:
                return;
            case 12:
                ((SplashActivity) activity).prefStore = (AppPreferences) component.preferencesProvider.get();
                return;
            // Any id without a case, for example 4, throws here, so every activity registered with
            // this factory needs a case above.
            default:
                throw new IllegalArgumentException("No injection for activity id " + id);
        }
    }
}
