/*
 * Computes once at class load a flag value: 33554432 on API level 31 and above, and 0 below it.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

public final class zap {
    public static final int else_;

    static {
        int sdk = Build.VERSION.SDK_INT;
        else_ = sdk >= 31 ? 33554432 : 0;
    }
}
