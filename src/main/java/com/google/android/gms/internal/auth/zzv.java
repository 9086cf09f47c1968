/*
 * Builds the auth API client by creating a zzi with the given context, looper, settings, callbacks
 * and the fixed value 224.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

final class zzv extends Api.AbstractClientBuilder {
    public zzv() {
    }

    @Override
    public final Api.Client abstract_(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options must be NoOptions; any other type fails here with ClassCastException before
        // a client is made.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        return new zzi(context, looper, 224, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
