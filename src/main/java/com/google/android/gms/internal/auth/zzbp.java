package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/**
 * Callback for zzbq; any response completes the operation with a success zzbu that carries it.
 */
final class zzbp extends zzbd {
    public final zzbq instanceof_;

    public zzbp(zzbq operation) {
        this.instanceof_ = operation;
    }

    @Override
    public final void switch_(ProxyResponse proxyResponse) {
        zzbu result = new zzbu(proxyResponse);
        this.instanceof_.setResult(result);
    }
}
