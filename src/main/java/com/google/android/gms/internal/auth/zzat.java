package com.google.android.gms.internal.auth;

import android.os.IInterface;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.api.Status;

/**
 * Remote callback interface for account-transfer events: one with no argument, one with device
 * metadata, one with raw bytes and one with a status.
 */
public interface zzat extends IInterface {
    void instanceof_();

    void e(DeviceMetaData deviceMetaData);

    void T(byte[] bArr);

    void c(Status status);
}
