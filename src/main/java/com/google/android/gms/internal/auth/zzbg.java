/*
 * Callback interface with one handler per reply kind: a string result or a ProxyResponse.
 */
package com.google.android.gms.internal.auth;

import android.os.IInterface;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

public interface zzbg extends IInterface {
    void throw_(String result);

    void switch_(ProxyResponse proxyResponse);
}
