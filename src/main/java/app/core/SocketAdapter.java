/*
 * Checks whether an SSLSocket is supported and builds an OkHttp platform adapter for it.
 */
package app.core;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported(SSLSocket sslSocket);

    okhttp3.internal.platform.android.SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
