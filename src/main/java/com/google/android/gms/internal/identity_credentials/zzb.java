/*
 * Base Binder stub for incoming calls. For codes in the user range, onTransact checks the caller's
 * interface token and then hands the call to strictfp_, which subclasses override. Codes above
 * that range go to the default Binder handling first. transient_ lets handlers reject a request
 * parcel that still holds unread bytes.
 */
package com.google.android.gms.internal.identity_credentials;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.StringUtils;

public class zzb extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Per-code handler hook that returns whether the code was handled; this base handles none.
     */
    public boolean strictfp_(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    public zzb(String descriptor) {
        attachInterface(this, descriptor);
    }

    public static void transient_(Parcel parcel) {
        int unused = zzc.else_;
        int dataAvail = parcel.dataAvail();
        // Leftover data means the reader and writer disagree on the layout, so the call is
        // rejected.
        if (dataAvail > 0) {
            // The prefix is 45 characters, so the builder is sized for prefix plus digits; for
            // example, 8 unread bytes gives capacity 46.
            int length = String.valueOf(dataAvail).length();
            String message = StringUtils.appendWithPrefix(dataAvail, "Parcel data not fully consumed, unread size: ", new StringBuilder(length + 45));
            throw new BadParcelableException(message);
        }
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled;
        // Codes above the user range go to the default Binder handling.
        if (i > 16777215) {
            handled = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // enforceInterface throws SecurityException when the caller's token does not match
            // this stub's descriptor, so a mismatched caller never reaches strictfp_.
            parcel.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        // Codes that super.onTransact did not handle, and every code in the user range, end up
        // here.
        return strictfp_(i, parcel, parcel2);
    }
}
