package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.auth.account.WorkAccountApi;
import com.google.android.gms.common.api.Status;

/**
 * Add-account result that exposes the status given at construction through N; it also defines a
 * static placeholder Account constant.
 */
final class zzai implements WorkAccountApi.AddAccountResult {
    public static final Account e = new Account("DUMMY_NAME", "com.google");
    public final Status d;

    @Override
    public final Status N() {
        return this.d;
    }

    public zzai(Status status, Account account) {
        this.d = status;
    }
}
