/*
 * Pending-result form of zzbl that sends transaction 1 with a zzbp callback and a trailing 0; zzbp
 * later sets the result.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

final class zzbq extends zzbi {
    @Override
    public final void return_(zzbh service) {
        zzbp callback = new zzbp(this);
        Parcel data = service.strictfp_();
        zzc.default_(data, callback);
        data.writeInt(0);
        service.transient_(data, 1);
    }
}
