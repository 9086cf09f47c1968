/*
 * Runs one remote call for the auth client. It casts the connected client to zzi and wraps the
 * caller's task completion source in a zzz callback. It then obtains a request parcel from the
 * client's service proxy, hands the parcel and callback to zzc.default_, appends 0, and sends
 * transaction code 4.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzu implements RemoteCall {
    @Override
    public final void else_(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        BaseGmsClient gmsClient = (zzi) anyClient;
        zzz callback = new zzz(taskCompletionSource);
        zza service = (zzp) gmsClient.strictfp_();
        // The parcel from strictfp_ already carries the interface token, so arguments must be
        // written after it and before transient_ sends and recycles it.
        Parcel parcel = service.strictfp_();
        zzc.default_(parcel, callback);
        parcel.writeInt(0);
        service.transient_(parcel, 4);
    }
}
