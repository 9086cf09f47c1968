/*
 * Callback for zzbs that sets its pending result. A non-null header yields a success zzbv carrying
 * it, while null yields a zzbv with status code 3006 and no header.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class zzbr extends zzbd {
    public final zzbs instanceof_;

    public zzbr(zzbs operation) {
        this.instanceof_ = operation;
    }

    @Override
    public final void throw_(String result) {
        BasePendingResult pendingResult = this.instanceof_;
        if (result != null) {
            pendingResult.setResult(new zzbv(result));
            // The early return keeps the failure result from overwriting the success.
            return;
        }
        Status status = new Status(3006, null, null, null);
        pendingResult.setResult(new zzbv(status));
    }
}
