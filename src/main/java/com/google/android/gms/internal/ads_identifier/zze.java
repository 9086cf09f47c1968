/*
 * Abstract base that joins zzb with the zzf interface and holds a constant int set to 0.
 */
package com.google.android.gms.internal.ads_identifier;

public abstract class zze extends zzb implements zzf {
    public static final int instanceof_;

    static {
        instanceof_ = 0;
    }
}
