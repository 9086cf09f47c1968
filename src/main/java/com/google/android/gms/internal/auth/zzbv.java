package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Result with a non-null status; the string constructor requires a non-null string and reports
 * success.
 */
public final class zzbv implements ProxyApi.SpatulaHeaderResult {
    public final Status d;

    public zzbv(Status status) {
        Preconditions.checkNotNull(status);
        this.d = status;
    }

    public zzbv(String result) {
        Preconditions.checkNotNull(result);
        this.d = Status.RESULT_SUCCESS;
    }

    @Override
    public final Status getStatus() {
        return this.d;
    }
}
