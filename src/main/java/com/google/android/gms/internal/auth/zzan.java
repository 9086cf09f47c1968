/*
 * Callback base for account-transfer events whose four handlers all throw
 * UnsupportedOperationException, so a subclass must override each event it may receive; zzas
 * routes transactions 4 to 7 to them.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.api.Status;

public class zzan extends zzas {
    @Override
    public void T(byte[] bArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void c(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void e(DeviceMetaData deviceMetaData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void instanceof_() {
        throw new UnsupportedOperationException();
    }
}
