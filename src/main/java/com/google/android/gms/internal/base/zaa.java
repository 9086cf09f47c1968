/*
 * Client-side proxy for a Binder interface, used in a fixed order. strictfp_ obtains a parcel
 * stamped with the interface descriptor, and the caller then writes its arguments into it.
 * transient_ sends that parcel under a transaction code, checks the reply for a remote exception
 * and recycles both parcels.
 */
package com.google.android.gms.internal.base;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zaa implements IInterface {
    public final IBinder instanceof_;
    public final String package__2;

    public zaa(IBinder binder, String descriptor) {
        this.instanceof_ = binder;
        this.package__2 = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.instanceof_;
    }

    public final Parcel strictfp_() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.package__2);
        return parcel;
    }

    /**
     * The request parcel is recycled on every path, so callers must not touch it after this call.
     */
    public final void transient_(Parcel parcel, int i) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.instanceof_.transact(i, parcel, reply, 0);
                // Rethrows an exception that the remote side wrote into the reply, so a remote
                // failure reaches the caller.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            // Any failure, including a checked RemoteException, leaves this method without being
            // declared.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
