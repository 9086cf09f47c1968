package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * API call that asks the connected zzam client's service for an account through S, passing a zzad
 * callback that sets the result later. A failure status is wrapped in a zzai with no account.
 */
final class zzae extends BaseImplementation.ApiMethodImpl {
    @Override
    public final void throws_(Api.AnyClient anyClient) {
        ((com.google.android.gms.auth.account.zze) ((zzam) anyClient).strictfp_()).S(new zzad(this));
    }

    @Override
    public final Result instanceof_(Status status) {
        return new zzai(status, null);
    }

    @Override
    public final void else_(Object o) {
        continue__2((Result) o);
    }

    protected zzae() {
        super(null);
    }
}
