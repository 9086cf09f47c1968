/*
 * Provides an OkHttp SocketAdapter backed by Conscrypt. A static check decides once whether
 * Conscrypt is present and at least version 2.1.0. The per-socket methods act only on sockets that
 * Conscrypt reports as its own. configureTlsExtensions turns on session tickets and sets the ALPN
 * protocols, and getSelectedProtocol reads back the negotiated one. Trust manager and factory
 * matching fall back to the interface defaults.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.SocketAdapter;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SocketAdapter {
    public static final boolean available;
    public static final ConscryptSocketAdapter instance;

    static {
        ConscryptSocketAdapter conscryptSocketAdapter;
        conscryptSocketAdapter = new ConscryptSocketAdapter();
        // The shared adapter instance is created before the availability check, so it exists even
        // when Conscrypt is unsupported.
        instance = conscryptSocketAdapter;
        boolean supported = false;
        try {
            // The class is looked up without initialising it. If Conscrypt is absent, the lookup
            // or later linkage fails and is caught below, leaving available false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, okhttp3.internal.platform.android.ConscryptSocketAdapter.Companion.getClass().getClassLoader());
            // Conscrypt must report available and be at least version 2.1.0.
            if (Conscrypt.isAvailable() && okhttp3.internal.platform.android.ConscryptSocketAdapter.Companion.atLeastVersion(2, 1, 0)) {
                supported = true;
            }
        } catch (NoClassDefFoundError ignored) {
            supported = false;
        } catch (ClassNotFoundException ignored) {
            supported = false;
        }
        available = supported;
    }

    @Override
    public final boolean isSupported() {
        return available;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String str, List protocolList) {
        // Calling getClass on the list throws NullPointerException when no protocol list is given.
        protocolList.getClass();
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Platform.Companion platformSupport = Platform.Companion;
            // OkHttp turns the protocol list into ALPN names, which Conscrypt takes as a String
            // array.
            List protocolNames = Platform.Companion.alpnProtocolNames(protocolList);
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolNames.toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String result;
        // Sockets that Conscrypt does not own yield null, so no protocol is reported for them.
        if (matchesSocket(sslSocket)) {
            result = Conscrypt.getApplicationProtocol(sslSocket);
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.super.trustManager(sslSocketFactory);
    }

    @Override
    public final boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return SocketAdapter.super.matchesSocketFactory(sslSocketFactory);
    }
}
