package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Status;

/**
 * Proxy result holding only a status; the no-argument form means success.
 */
final class zzbu implements ProxyApi.ProxyResult {
    public final Status d;

    public zzbu() {
        this.d = Status.RESULT_SUCCESS;
    }

    @Override
    public final Status getStatus() {
        return this.d;
    }

    public zzbu(Status status) {
        this.d = status;
    }
}
