/*
 * GMS client for the auth service that binds with the start action and descriptor below and wraps
 * the returned binder in a zzbh proxy. zzbi, zzbj, zzbk and zzbl cast to it before issuing calls
 * and take their service from it. Its extras bundle is created empty in the constructor and
 * returned by const_ as that same instance.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.zab;

public final class zzbe extends GmsClient {
    /**
     * Created once, empty, in the constructor, and handed out by const_ as the same instance on
     * every call.
     */
    public final Bundle try_;

    public zzbe(Context context, Looper looper, ClientSettings settings, AuthProxyOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 16, settings, connectionCallbacks, onConnectionFailedListener);
        if (options != null) {
            throw null;
        }
        this.try_ = new Bundle();
    }

    @Override
    public final Bundle const_() {
        return this.try_;
    }

    @Override
    public final boolean implements_() {
        // Returns true only if the settings hold an account whose name is non-empty and the
        // settings' abstract_ collection is non-empty. A null account or an empty name
        // short-circuits straight to false.
        ClientSettings clientSettings = this.static_;
        Account account = clientSettings.else_;
        if (!TextUtils.isEmpty(account != null ? account.name : null)) {
            Api api = AuthProxy.API;
            if (((zab) clientSettings.instanceof_.get(api)) != null) {
                throw null;
            }
            if (!clientSettings.abstract_.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A caller in the same process gets the existing zzbh object back; otherwise a new zzbh
        // proxy wraps the remote binder under the same descriptor string.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        if (queryLocalInterface instanceof zzbh) {
            return (zzbh) queryLocalInterface;
        }
        return new zzbh(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final boolean try_() {
        // Always returns true, with no dependence on client state.
        return true;
    }
}
