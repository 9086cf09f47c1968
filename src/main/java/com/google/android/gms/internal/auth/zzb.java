/*
 * Binder stub base that registers itself as the local interface for the given descriptor. It
 * routes incoming transactions to strictfp_, which subclasses such as zzbf override to decode each
 * call.
 */
package com.google.android.gms.internal.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    public zzb(String descriptor) {
        // Registering lets queryLocalInterface in the same process return this object instead of a
        // proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are system transactions handled by Binder itself.
        if (code <= 16777215) {
            // Rejects a parcel whose interface token does not match this stub's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        } else {
            // A system transaction that the superclass handles ends here; an unhandled one still
            // reaches strictfp_.
            boolean transact = super.onTransact(code, data, reply, flags);
            if (transact) {
                return transact;
            }
        }
        return strictfp_(code, data, reply);
    }

    public boolean strictfp_(int code, Parcel data, Parcel reply) {
        throw null;
    }
}
