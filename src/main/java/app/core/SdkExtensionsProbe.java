/*
 * Singleton that returns SdkExtensions.getExtensionVersion for one fixed extension constant.
 */
package app.core;

import android.os.ext.SdkExtensions;

public final class SdkExtensionsProbe {
    public static final SdkExtensionsProbe INSTANCE = new SdkExtensionsProbe();

    public final int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
