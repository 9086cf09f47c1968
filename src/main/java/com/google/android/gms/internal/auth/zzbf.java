/*
 * Decodes auth-callback transactions. Code 1 carries a nullable ProxyResponse that is passed to
 * switch_, and code 2 carries a string that is passed to throw_. Any other code returns false as
 * unhandled.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public abstract class zzbf extends zzb implements zzbg {
    public zzbf() {
        super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
    }

    @Override
    public final boolean strictfp_(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            ProxyResponse proxyResponse = (ProxyResponse) zzc.else_(data, ProxyResponse.CREATOR);
            // Throws if the caller sent more bytes than this call reads.
            zzc.abstract_(data);
            switch_(proxyResponse);
        } else if (code != 2) {
            return false;
        } else {
            String result = data.readString();
            zzc.abstract_(data);
            throw_(result);
        }
        // Written only for handled codes, before returning true.
        reply.writeNoException();
        return true;
    }
}
