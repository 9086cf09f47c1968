/*
 * Task-based proxy call that writes a zzbm callback as a binder, then an int 0, and sends
 * transaction 1. The service answers through the callback's switch_, which completes the task.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbl implements RemoteCall {
    @Override
    public final void accept(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        zzbe client = (zzbe) anyClient;
        zzbm callback = new zzbm(taskCompletionSource);
        zzbh service = (zzbh) client.strictfp_();
        Parcel data = service.strictfp_();
        zzc.default_(data, callback);
        // zzbq writes the same binder-then-zero layout for the same transaction code.
        data.writeInt(0);
        service.transient_(data, 1);
    }
}
