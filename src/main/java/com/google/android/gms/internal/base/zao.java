/*
 * Registers a broadcast receiver for the given filter. It uses the two-argument registerReceiver
 * below API level 33, and the overload that takes a flags argument from level 33 on.
 */
package com.google.android.gms.internal.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.common.api.internal.zabx;

import app.core.ActivityOptionsBase;

public final class zao extends ActivityOptionsBase {
    public static void i(Context context, zabx receiver, IntentFilter intentFilter) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 33) {
            context.registerReceiver(receiver, intentFilter);
        } else {
            // This branch only runs at level 33 or above, so the inner check always passes the
            // value 2.
            context.registerReceiver(receiver, intentFilter, sdk >= 33 ? 2 : 0);
        }
    }
}
