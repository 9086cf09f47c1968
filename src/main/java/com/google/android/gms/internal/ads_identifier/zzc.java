/*
 * Holds a constant int set to 0 in a static initializer that also fetches the class loader.
 */
package com.google.android.gms.internal.ads_identifier;

public final class zzc {
    public static final int else_;

    private zzc() {
    }

    static {
        else_ = 0;
        zzc.class.getClassLoader();
    }
}
