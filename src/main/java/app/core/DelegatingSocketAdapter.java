/*
 * Wraps an OkHttp DeferredSocketAdapter.Factory so that a real SocketAdapter is created lazily
 * from the first socket the factory matches, then reused for every later call. Socket matching is
 * answered by the factory directly. Protocol lookup and TLS extension setup go through the cached
 * delegate, and they do nothing or return null while no delegate exists.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

public final class DelegatingSocketAdapter implements SocketAdapter {
    public SocketAdapter delegate;
    public final DeferredSocketAdapter.Factory factory;

    public DelegatingSocketAdapter(DeferredSocketAdapter.Factory adapterFactory) {
        this.factory = adapterFactory;
    }

    @Override public boolean matchesSocket(SSLSocket socket) { return this.factory.matchesSocket(socket); }

    /**
     * Reports support unconditionally; whether the adapter applies is decided per socket by
     * matchesSocket.
     */
    @Override public boolean isSupported() { return true; }

    @Override public String getSelectedProtocol(SSLSocket socket) {
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) { return delegate.getSelectedProtocol(socket); } return null;
    }

    @Override public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        // Throws NullPointerException early if protocols is null.
        protocols.getClass();
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) { delegate.configureTlsExtensions(socket, hostname, protocols); }
    }

    /**
     * Synchronized so concurrent callers create at most one delegate; once set, it is returned
     * even for sockets the factory would not match.
     */
    public synchronized SocketAdapter getDelegate(SSLSocket socket) {
        if (this.delegate == null && this.factory.matchesSocket(socket)) {
            this.delegate = this.factory.create(socket);
        }
        return this.delegate;
    }

    @Override public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) { return SocketAdapter.super.trustManager(sslSocketFactory); }

    @Override public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) { return SocketAdapter.super.matchesSocketFactory(sslSocketFactory); }
}
