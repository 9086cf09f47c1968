package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleJsseAdapter implements SocketAdapter2 {
    public static final SslSocketMatcher EMPTY_ADAPTER = new SslSocketMatcher();
    public static final boolean bouncyCastleAvailable;

    @Override
    public final boolean supportsProtocols(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final boolean isAvailable() {
        return bouncyCastleAvailable;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String str, List list) {
        // Throws NullPointerException on a null protocol list before the socket is touched.
        list.getClass();
        // The socket parameters are changed only when supportsProtocols returns true.
        if (supportsProtocols(sslSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            PlatformSupport getInstance = PlatformSupport.instance;
            parameters.setApplicationProtocols((String[]) OkHttpTransportImpl.toProtocolNames(list).toArray(new String[0]));
            bCSSLSocket.setParameters(parameters);
        }
    }

    @Override
    public final String selectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // An empty negotiated protocol is reported as null, the same as none.
        return (applicationProtocol == null || applicationProtocol.equals("")) ? null : applicationProtocol;
    }

    static {
        boolean z;
        try {
            // Passing false only checks that the provider class is present, without running its
            // static initializers.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, RepeatingController.class.getClassLoader());
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        bouncyCastleAvailable = z;
    }
}
