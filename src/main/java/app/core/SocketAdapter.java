package app.core;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSupported(SSLSocket sslSocket);

    /**
     * Callers must handle NoSuchMethodException when building an adapter.
     */
    SocketAdapter2 createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
