/*
 * Wraps a remote IBinder as an IInterface; strictfp_ sends a prepared request parcel under a
 * transaction code and hands back the reply parcel.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder instanceof_;

    public zza(IBinder iBinder) {
        this.instanceof_ = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.instanceof_;
    }

    public final Parcel strictfp_(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes the call wait for the reply; readException rethrows an exception that
            // the remote side wrote into the reply.
            this.instanceof_.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            // The reply is recycled here because the caller never receives it; on success the
            // caller owns the returned reply and must recycle it.
            obtain.recycle();
            throw e;
        } finally {
            // The request parcel is recycled on every path, so callers must not use it after this
            // call.
            parcel.recycle();
        }
    }
}
