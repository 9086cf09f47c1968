package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for the work-account service. It supplies GmsClient with the service descriptor, the
 * start action, a one-entry feature list and a fixed int, and turns the bound IBinder into a
 * service interface. The calls zzac, zzae and zzag cast a connected client to zzam and reach its
 * service through strictfp_.
 */
public final class zzam extends GmsClient {
    @Override
    public final int public_() {
        return 12451000;
    }

    @Override
    public final Feature[] class_() {
        // Builds a new array on each call holding the one feature from
        // com.google.android.gms.auth.zze.
        return new Feature[]{com.google.android.gms.auth.zze.instanceof_};
    }

    @Override
    public final String static_() {
        return "com.google.android.gms.auth.account.IWorkAccountService";
    }

    @Override
    public final boolean try_() {
        return true;
    }

    @Override
    public final String transient_() {
        return "com.google.android.gms.auth.account.workaccount.START";
    }

    public zzam(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    public final IInterface this_(IBinder iBinder) {
        int i = com.google.android.gms.auth.account.zzd.instanceof_;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.account.IWorkAccountService");
        // When the binder lives in this process, queryLocalInterface returns the service object
        // and it is used directly; otherwise a zzc proxy is built around the binder with the same
        // descriptor.
        return queryLocalInterface instanceof com.google.android.gms.auth.account.zze ? (com.google.android.gms.auth.account.zze) queryLocalInterface : new com.google.android.gms.auth.account.zzc(iBinder, "com.google.android.gms.auth.account.IWorkAccountService");
    }
}
