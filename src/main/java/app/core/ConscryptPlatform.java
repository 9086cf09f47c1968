package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SocketAdapter2 {
    public static final boolean available;
    public static final ConscryptSocketAdapter instance;

    static {
        ConscryptSocketAdapter conscryptSocketAdapter;
        conscryptSocketAdapter = new ConscryptSocketAdapter();
        instance = conscryptSocketAdapter;
        boolean supported = false;
        try {
            // Passing false loads the class without running its static initializer.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            // Both Conscrypt itself and ConscryptSupport must report available.
            if (Conscrypt.isAvailable() && ConscryptSupport.isAvailable()) {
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
    public final void configureTls(SSLSocket sslSocket, String str, List protocolList) {
        // A null protocol list throws even when the socket is not Conscrypt.
        protocolList.getClass();
        // Non-Conscrypt sockets are left untouched.
        if (isConscrypt(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            PlatformSupport platformSupport = PlatformSupport.instance;
            List protocolNames = OkHttpTransportImpl.toProtocolNames(protocolList);
            // ALPN names are passed as a String array built from the protocol list.
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolNames.toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        String result;
        if (isConscrypt(sslSocket)) {
            result = Conscrypt.getApplicationProtocol(sslSocket);
        } else {
            // Non-Conscrypt sockets report no negotiated protocol.
            result = null;
        }
        return result;
    }

    @Override
    public final boolean isConscrypt(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }
}
