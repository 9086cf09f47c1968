/*
 * Binder endpoint that takes a result code and a Bundle from transaction 1 and hands them to
 * service.onResult; other codes go to the default Binder handling.
 */
package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InterfaceBinderStub extends Binder implements ResultReceiverInterface {
    public static final int TRANSACTION_BASE = 0;
    public final BinderParcelable service;

    public InterfaceBinderStub(BinderParcelable service) {
        this.service = service;
        this.attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
    }

    @Override // app.core.ResultReceiverInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultReceiverInterface.DESCRIPTOR;
        // Codes 1 to 16777215 are the user call range, and for those the caller's interface token
        // must match the descriptor.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }

        int resultCode = data.readInt();
        // readTypedObject reads a presence flag first, so a null Bundle arrives as null.
        Bundle resultData = data.readTypedObject(Bundle.CREATOR);
        this.service.onResult(resultCode, resultData);
        return true;
    }
}
