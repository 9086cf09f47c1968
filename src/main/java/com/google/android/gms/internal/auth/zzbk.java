/*
 * Task-based call for the header. It writes a zzbn callback into the request as a binder and sends
 * transaction 3, and the service's later reply through that callback completes the task.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbk implements RemoteCall {
    @Override
    public final void accept(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        zzbe client = (zzbe) anyClient;
        zzbn callback = new zzbn(taskCompletionSource);
        zzbh service = (zzbh) client.strictfp_();
        // Obtains the request parcel from the service proxy; the transact call below sends it.
        Parcel data = service.strictfp_();
        zzc.default_(data, callback);
        service.transient_(data, 3);
    }
}
