/*
 * Callback base whose two handlers both throw UnsupportedOperationException, so each subclass
 * overrides only the reply it expects.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public class zzbd extends zzbf {
    @Override
    public void switch_(ProxyResponse proxyResponse) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void throw_(String result) {
        throw new UnsupportedOperationException();
    }
}
