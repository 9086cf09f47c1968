package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * API call that invokes B on the connected zzam client's service with a zzaf callback, so the
 * boolean reply sets the result later; instanceof_ wraps a failure status in zzak.
 */
final class zzag extends BaseImplementation.ApiMethodImpl {
    @Override
    public final void throws_(Api.AnyClient anyClient) {
        ((com.google.android.gms.auth.account.zze) ((zzam) anyClient).strictfp_()).B(new zzaf(this));
    }

    @Override
    public final Result instanceof_(Status status) {
        return new zzak(status);
    }

    @Override
    public final void else_(Object o) {
        continue__2((Result) o);
    }

    protected zzag() {
        super(null);
    }
}
