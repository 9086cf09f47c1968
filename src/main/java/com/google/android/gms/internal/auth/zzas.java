/*
 * Binder stub for account-transfer callbacks that passes the callback descriptor to zzb and
 * decodes each incoming transaction. It unparcels arguments with zzc and calls the matching zzat
 * method. Transactions 1 to 3 read their arguments, then go to MultiModeCallback.throwUnsupported
 * and answer false.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.api.Status;

import app.core.MultiModeCallback;

public abstract class zzas extends zzb implements zzat {
    public zzas() {
        super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
    }

    /**
     * Dispatches on the transaction code. Only codes 4, 5, 6 and 7 return true; code 4 calls
     * instanceof_, and 5, 6 and 7 forward to c, T and e.
     */
    @Override
    public final boolean strictfp_(int i, Parcel parcel, Parcel parcel2) {
        Status status;
        byte[] createByteArray;
        DeviceMetaData deviceMetaData;
        switch (i) {
            case 1:
                // Arguments are read in the order the sender wrote them; reading them in another
                // order would misparse the parcel.
                status = (Status) zzc.else_(parcel, Status.CREATOR);
                // In every case that reads arguments, zzc.abstract_ runs after the last read and
                // before any handler is called.
                zzc.abstract_(parcel);
                MultiModeCallback.throwUnsupported();
                return false;
            case 2:
                status = (Status) zzc.else_(parcel, Status.CREATOR);
                zzw transferResult = (zzw) zzc.else_(parcel, zzw.CREATOR);
                zzc.abstract_(parcel);
                MultiModeCallback.throwUnsupported();
                return false;
            case 3:
                status = (Status) zzc.else_(parcel, Status.CREATOR);
                zzo transferData = (zzo) zzc.else_(parcel, zzo.CREATOR);
                zzc.abstract_(parcel);
                MultiModeCallback.throwUnsupported();
                return false;
            case 4:
                instanceof_();
                break;
            case 5:
                status = (Status) zzc.else_(parcel, Status.CREATOR);
                zzc.abstract_(parcel);
                c(status);
                break;
            case 6:
                // This transaction carries a raw byte array with no Status ahead of it.
                createByteArray = parcel.createByteArray();
                zzc.abstract_(parcel);
                T(createByteArray);
                break;
            case 7:
                deviceMetaData = (DeviceMetaData) zzc.else_(parcel, DeviceMetaData.CREATOR);
                zzc.abstract_(parcel);
                e(deviceMetaData);
                break;
            // Unrecognised codes are left unhandled and reported with false.
            default:
                return false;
        }
        return true;
    }
}
