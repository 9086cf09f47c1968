/*
 * Client-side Binder proxy used in a fixed order. strictfp_ returns a parcel already stamped with
 * the interface descriptor, and the caller writes its arguments into it. transient_ sends the
 * parcel under the given code, then rethrows any exception the remote side reported. Both parcels
 * are recycled afterwards, so the request parcel must not be reused after sending.
 */
package com.google.android.gms.internal.identity_credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zza implements IInterface {
    public final IBinder instanceof_;
    public final String package__2;

    public zza(IBinder binder, String descriptor) {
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

    public final void transient_(Parcel parcel, int i) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.instanceof_.transact(i, parcel, reply, 0);
                // Turns a failure written by the remote side into a local exception.
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            // Checked exceptions such as RemoteException reach the caller without being declared.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
