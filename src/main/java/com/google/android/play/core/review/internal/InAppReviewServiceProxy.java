/*
 * Client-side proxy that sends one request to the remote review service: zzc packs the interface
 * token, the package name, the bundle and the callback binder into a parcel and transacts it on
 * the held binder.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 应用内评分服务代理类
 */
public final class InAppReviewServiceProxy extends RemoteServiceProxy implements zzf {

    public InAppReviewServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final void zzc(String packageName, Bundle bundle, zzh reviewCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        obtain.writeString(packageName);
        int flags = ReviewConstants.DEFAULT_FLAGS;
        // The 1 ahead of the bundle marks it as present, following the layout generated AIDL code
        // uses for a non-null parcelable.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder((IBinder) reviewCallback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and there is no
            // reply parcel; the request parcel is recycled even if transact throws.
            this.remote.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

}
