/*
 * Holds a shared volatile zzh reference; loading the class constructs a zzg instance.
 */
package com.google.android.gms.internal.ads_identifier;

public final class zzi {
    public static volatile zzh else_;

    static {
        new zzg();
    }
}
