/*
 * Holds one static zze constant, else_, which is always null.
 */
package com.google.android.gms.internal.stats;

public final class zzh {
    public static final zze else_ = null;

}
