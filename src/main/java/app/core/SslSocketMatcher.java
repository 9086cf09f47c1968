/*
 * OkHttp socket adapter factory: isSupported returns false for every socket, and each
 * createAdapter call returns a new BouncyCastleJsseAdapter without looking at the socket.
 */
package app.core;

import javax.net.ssl.SSLSocket;

public final class SslSocketMatcher implements SocketAdapter {
    public SslSocketMatcher() {
        super();
    }

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        boolean available = BouncyCastleJsseAdapter.bouncyCastleAvailable;
        return false;
    }

    @Override
    public final okhttp3.internal.platform.android.SocketAdapter createAdapter(final SSLSocket sslSocket) {
        return new BouncyCastleJsseAdapter();
    }
}
