package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

/**
 * Proxy result holding a status and, when the call went through, the response with a success status.
 */
final class zzbu implements ProxyApi.ProxyResult {
    public final Status d;
    public final ProxyResponse e;

    public zzbu(ProxyResponse response) {
        this.e = response;
        this.d = Status.RESULT_SUCCESS;
    }

    @Override
    public final Status getStatus() {
        return this.d;
    }

    @Override
    public final ProxyResponse getResponse() {
        return this.e;
    }

    public zzbu(Status status) {
        this.d = status;
        this.e = null;
    }
}
