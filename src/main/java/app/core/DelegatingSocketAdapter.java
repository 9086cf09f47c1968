package app.core;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Creates the real adapter lazily, on the first socket the factory supports, then reuses it for
 * every socket.
 */
public final class DelegatingSocketAdapter implements SocketAdapter2 {
    public SocketAdapter2 delegate;
    public final SocketAdapter factory;

    public DelegatingSocketAdapter(SocketAdapter adapterFactory) {
        this.factory = adapterFactory;
    }

    @Override public boolean matchesSocket(SSLSocket socket) { return this.factory.isSupported(socket); }

    @Override public boolean isSupported() { return true; }

    @Override public String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        SocketAdapter2 delegate = getDelegate(socket);
        // With no delegate yet, there is no selected protocol, so null is returned.
        if (delegate != null) { return delegate.getSelectedProtocol(socket); } return null;
    }

    @Override public void configureTls(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        // Rejects a null protocol list before any delegate lookup.
        protocols.getClass();
        SocketAdapter2 delegate = getDelegate(socket);
        if (delegate != null) { delegate.configureTls(socket, hostname, protocols); }
    }

    /**
     * Synchronized so concurrent callers create at most one delegate; it stays null until a
     * supported socket is seen.
     */
    public synchronized SocketAdapter2 getDelegate(SSLSocket socket) throws NoSuchMethodException {
        if (this.delegate == null && this.factory.isSupported(socket)) {
            this.delegate = this.factory.createAdapter(socket);
        }
        return this.delegate;
    }
}
