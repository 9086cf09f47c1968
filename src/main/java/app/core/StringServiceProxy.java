/*
 * Client-side Binder proxy for Room's multi-instance invalidation callback: onInvalidation writes
 * the interface token and table names, then sends transaction 1 one-way to remote without waiting
 * for a reply. remote must be set before either method is used.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StringServiceProxy implements androidx.room.IMultiInstanceInvalidationCallback {

	public IBinder remote;

	@Override
	public final IBinder asBinder() {
		return remote;
	}

	@Override
	public final void onInvalidation(String[] strings) throws RemoteException {
		Parcel req = Parcel.obtain();
		try {
			req.writeInterfaceToken(androidx.room.IMultiInstanceInvalidationCallback.DESCRIPTOR);
			req.writeStringArray(strings);
			remote.transact(1, req, null, IBinder.FLAG_ONEWAY);
		} finally {
			// Recycling in finally returns the parcel to its pool even when transact throws
			// RemoteException.
			req.recycle();
		}
	}
}
