/*
 * Static holder whose initializer sets else_ to 0 and constructs a zzg. Reading else_ therefore
 * runs that construction once.
 */
package com.google.android.gms.internal.identity_credentials;

public final class zzf {
    public static final int else_;

    static {
        else_ = 0;
        new zzg();
    }
}
