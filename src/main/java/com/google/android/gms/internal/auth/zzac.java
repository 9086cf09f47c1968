package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * API call that, on a connected zzam client, invokes continue_ on its remote service and at once
 * sets a zzaj result carrying Status.w without waiting for any reply.
 */
final class zzac extends BaseImplementation.ApiMethodImpl {
    @Override
    public final void throws_(Api.AnyClient anyClient) {
        ((com.google.android.gms.auth.account.zze) ((zzam) anyClient).strictfp_()).continue_();
        continue__2(new zzaj(Status.w));
    }

    @Override
    public final Result instanceof_(Status status) {
        // Wraps the given status in a zzaj with no other data.
        return new zzaj(status);
    }

    @Override
    public final void else_(Object o) {
        // Casts the object to Result, so a non-Result value throws ClassCastException.
        continue__2((Result) o);
    }

    protected zzac() {
        super(null);
    }
}
