/*
 * Base proxy for a remote Binder service that stamps each request with the interface descriptor
 * given at construction and sends it as a transaction whose reply is checked for an exception,
 * then discarded.
 */
package com.google.android.gms.internal.auth;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class zza implements IInterface {
    public final IBinder instanceof_;
    public final String package__2;

    public zza(IBinder iBinder, String str) {
        this.instanceof_ = iBinder;
        this.package__2 = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.instanceof_;
    }

    public final Parcel strictfp_() {
        Parcel obtain = Parcel.obtain();
        // Callers append their arguments to this parcel after the token and pass it to transient_.
        obtain.writeInterfaceToken(this.package__2);
        return obtain;
    }

    public final void transient_(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                // Flag 0 waits for the reply, and readException surfaces a remote exception before
                // the finally block recycles both parcels.
                this.instanceof_.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            // Any Throwable, including a checked RemoteException, propagates as the same object
            // without being wrapped or declared.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // and the method never returns normally.
        throw (T) thrown;
    }
}
