package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;

/**
 * Callback that completes a zzae call with a zzai result: Status.w when an account arrives,
 * zzal.else_ when it is null.
 */
final class zzad extends zzah {
    public final zzae instanceof_;

    public zzad(zzae getAccountImpl) {
        this.instanceof_ = getAccountImpl;
    }

    @Override
    public final void O0(Account account) {
        this.instanceof_.continue__2(new zzai(account != null ? Status.w : zzal.else_, account));
    }
}
