package com.google.android.gms.internal.auth;

import android.accounts.Account;

/**
 * Callback base whose two methods throw UnsupportedOperationException unless a subclass overrides
 * the one it needs, as zzad and zzaf do.
 */
class zzah extends com.google.android.gms.auth.account.zza {
    public zzah() {
    }

    @Override
    public void Y(boolean z) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void O0(Account account) {
        throw new UnsupportedOperationException();
    }
}
