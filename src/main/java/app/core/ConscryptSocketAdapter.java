/*
 * Accepts SSL sockets that Conscrypt recognizes, only while ConscryptPlatform.available is set,
 * and answers each with a new ConscryptPlatform.
 */
package app.core;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {
  @Override
  public final boolean isSupported(SSLSocket socket) {
    return ConscryptPlatform.available && Conscrypt.isConscrypt(socket);
  }

  @Override
  public final okhttp3.internal.platform.android.SocketAdapter createAdapter(SSLSocket socket) {
    return new ConscryptPlatform();
  }
}
