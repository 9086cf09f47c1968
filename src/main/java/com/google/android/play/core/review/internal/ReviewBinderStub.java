/*
 * Base for binder objects that receive incoming calls: onTransact checks the caller's interface
 * token for application codes, then hands the data and code to dispatchTransaction.
 */
package com.google.android.play.core.review.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder 桩基类
 */
public class ReviewBinderStub extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions such as interface queries;
        // Binder handles those, and only unhandled ones fall through to dispatchTransaction.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(data, code);
    }

    public boolean dispatchTransaction(Parcel parcel, int i) {
        throw null;
    }

}
