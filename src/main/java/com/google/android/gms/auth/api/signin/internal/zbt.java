/*
 * Wraps a RevocationBoundService and guards incoming calls by checking the Binder caller's UID
 * with UidVerifier, rejecting any caller that fails the check with a SecurityException.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Binder;

import com.google.android.gms.auth.api.signin.RevocationBoundService;
import com.google.android.gms.common.util.UidVerifier;

import app.core.StringUtils;

public final class zbt extends zbo {
    public final RevocationBoundService instanceof_;

    public zbt(RevocationBoundService service) {
        this.instanceof_ = service;
    }

    public final void transient_() {
        // Must run inside an incoming Binder call, because getCallingUid only reports the remote
        // caller there; outside a transaction it reports this process.
        if (!UidVerifier.else_(instanceof_, Binder.getCallingUid())) {
            throw new SecurityException(StringUtils.concat("Calling UID ", Binder.getCallingUid(),
                    " is not Google Play services."));
        }
    }
}
