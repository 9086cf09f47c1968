package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Result with a non-null status; the string constructor requires a non-null string, keeps it as
 * the header and reports success.
 */
public final class zzbv implements ProxyApi.SpatulaHeaderResult {
    public final Status d;
    public final String e;

    public zzbv(Status status) {
        Preconditions.checkNotNull(status);
        this.d = status;
        this.e = null;
    }

    public zzbv(String result) {
        Preconditions.checkNotNull(result);
        this.e = result;
        this.d = Status.RESULT_SUCCESS;
    }

    @Override
    public final Status getStatus() {
        return this.d;
    }

    @Override
    public final String getSpatulaHeader() {
        return this.e;
    }
}
