package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for the account-transfer service. It binds through GmsClient with the fixed int 128,
 * returns the same empty Bundle from const_ on every call, and wraps the bound IBinder in a zzau
 * proxy unless the binder is local.
 */
public final class zzap extends GmsClient {
    public final Bundle try_;

    public zzap(Context context, Looper looper, ClientSettings clientSettings, com.google.android.gms.auth.api.accounttransfer.zzr options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 128, clientSettings, connectionCallbacks, onConnectionFailedListener);
        // Only a null options argument is accepted; any other value makes throw null raise a
        // NullPointerException before the bundle exists.
        if (options != null) {
            throw null;
        }
        // Created once per client, so any change made to the returned bundle is seen by later
        // calls to const_.
        this.try_ = new Bundle();
    }

    @Override
    public final int public_() {
        return 12451000;
    }

    @Override
    public final Bundle const_() {
        return this.try_;
    }

    @Override
    public final String static_() {
        return "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService";
    }

    @Override
    public final String transient_() {
        return "com.google.android.gms.auth.api.accounttransfer.service.START";
    }

    @Override
    public final IInterface this_(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService");
        // A local object already of type zzau is reused; any other binder gets a new zzau carrying
        // the descriptor.
        return queryLocalInterface instanceof zzau ? (zzau) queryLocalInterface : new zzau(iBinder, "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService");
    }

    @Override
    public final boolean try_() {
        return true;
    }
}
