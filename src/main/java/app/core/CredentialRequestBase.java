/*
 * Stores the two bundles and the set passed to a credential request. On construction it writes the
 * same auto-select flag and type priority into both bundles.
 */
package app.core;

import android.os.Bundle;

import java.util.Set;

public abstract class CredentialRequestBase {

    public final Bundle primaryBundle;
    public final Bundle secondaryBundle;
    public final Set allowedTypes;

    public CredentialRequestBase(Bundle bundle, Bundle candidateQueryData, Set requiredSystemProviderPackages) {
        this.primaryBundle = bundle;
        this.secondaryBundle = candidateQueryData;
        this.allowedTypes = requiredSystemProviderPackages;
        bundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        // Both bundles get the same priority of 500, so both must be non-null; a null bundle
        // throws here.
        bundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
    }
}
