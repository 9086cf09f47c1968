/*
 * OkHttp SocketAdapter for BouncyCastle JSSE sockets. isSupported reports whether the BouncyCastle
 * provider class can be found. configureTlsExtensions writes ALPN protocol names into the socket's
 * parameters, and getSelectedProtocol reads back the negotiated protocol. Trust manager lookup and
 * factory matching fall back to the interface defaults.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.SocketAdapter;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleJsseAdapter implements SocketAdapter {
    public static final SslSocketMatcher EMPTY_ADAPTER = new SslSocketMatcher();
    public static final boolean bouncyCastleAvailable;

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final boolean isSupported() {
        return bouncyCastleAvailable;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List list) {
        // Throws NullPointerException for a null protocol list before any socket work.
        list.getClass();
        // The socket parameters are changed only when matchesSocket returns true.
        if (matchesSocket(sslSocket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bCSSLSocket.getParameters();
            Platform.Companion getInstance = Platform.Companion;
            // alpnProtocolNames turns the protocol list into names, which become a String array.
            // The parameters object is then written back with setParameters.
            parameters.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(list).toArray(new String[0]));
            bCSSLSocket.setParameters(parameters);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // An empty protocol and a null protocol both come back as null, so callers see a single
        // value for "none negotiated".
        return (applicationProtocol == null || applicationProtocol.equals("")) ? null : applicationProtocol;
    }

    @Override
    public final X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.super.trustManager(sslSocketFactory);
    }

    @Override
    public final boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.super.matchesSocketFactory(sslSocketFactory);
    }

    static {
        boolean z;
        try {
            // The class is loaded with initialize set to false, so the provider's static
            // initialization does not run. Only its presence is checked.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, okhttp3.internal.platform.android.BouncyCastleSocketAdapter.Companion.class.getClassLoader());
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        bouncyCastleAvailable = z;
    }
}
