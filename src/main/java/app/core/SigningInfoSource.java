/*
 * Returns the signatures of the named package by asking PackageManager for its package info with
 * flag 64 (GET_SIGNATURES). Throws NameNotFoundException when no package has that name.
 */
package app.core;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SigningInfoSource extends MiscHelper {
    public SigningInfoSource(int i) {
        super(i);
    }

    @Override
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }
}
