/*
 * Client proxy for the advertising ID service. Each method writes the interface token, sends a
 * numbered transaction through strictfp_, reads one value from the reply and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzd extends zza implements zzf {
    public zzd(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final String abstract_() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The variable now points at the reply; strictfp_ has already recycled the request, so
        // only the reply is recycled below.
        obtain = strictfp_(obtain, 1);
        String readString = obtain.readString();
        obtain.recycle();
        return readString;
    }

    @Override
    public final boolean instanceof_() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = zzc.else_;
        // Transaction 2 carries this single int argument after the token.
        obtain.writeInt(1);
        obtain = strictfp_(obtain, 2);
        // Any nonzero first int in the reply maps to true, zero to false.
        boolean z = obtain.readInt() != 0;
        obtain.recycle();
        return z;
    }
}
