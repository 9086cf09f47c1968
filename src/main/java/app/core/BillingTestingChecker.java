package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.play_billing.zzc;

public final class BillingTestingChecker {

    public final Context context;

    /**
     * Volatile so that writes from one thread are seen by readers on other threads without
     * locking.
     */
    public volatile boolean testingEnabled;

    public volatile BillingClientImpl settingsCache;

    public volatile OkHttpTransportImpl billingListener;

    public BillingTestingChecker(Context context) {
        this.context = context;
    }

    /**
     * Checks if billing testing is enabled by reading a flag from the application's meta-data.
     * Note that this method specifically looks for the boolean flag named
     * {@code "com.google.android.play.billingclient.enableBillingOverridesTesting"}.
     *
     * @return {@code true} if the flag is defined within the application's meta-data and its
     *     value is set to {@code true}.
     *     Returns {@code false} if the flag is not present, is set to {@code false}, or if any
     *     exception occurs (e.g., cannot retrieve package info or meta-data).
     */
    public final boolean isBillingTestingEnabled() {
        try {
            String flag =
                    "com.google.android.play.billingclient.enableBillingOverridesTesting";
            Context context = this.context;
            // metaData is null when the application declares none. The resulting exception is
            // caught below and reported as false.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getBoolean(flag, /* defaultValue= */ false);
        } catch (Exception e) {
            int ignored = zzc.else_;
            return false;
        }
    }
}
