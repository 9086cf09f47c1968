/*
 * Pending-result form of zzbk that sends transaction 3 with a zzbr callback, which later sets the
 * zzbv result.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

final class zzbs extends zzbj {
    @Override
    public final void return_(zzbh service) {
        zzbr callback = new zzbr(this);
        Parcel data = service.strictfp_();
        zzc.default_(data, callback);
        service.transient_(data, 3);
    }
}
