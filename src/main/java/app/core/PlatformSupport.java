/*
 * Abstract platform layer for the HTTP client, whose single shared instance is chosen once in the
 * static initializer. AndroidPlatform is used when it reports support, otherwise Features, and if
 * neither is supported class loading fails with IllegalStateException. Subclasses supply TLS
 * extension setup, protocol selection, certificate chain cleaning, cleartext policy, SSL contexts
 * and logging. The base class adds a plain socket connect and reports leaked allocations through
 * the shared logger.
 */
package app.core;

import android.os.Build;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public abstract class PlatformSupport {
   public static volatile PlatformSupport instance;
   public static final Logger logger;


   static {
      try {
         // Copies every SystemProperties entry through setProperty before choosing the platform. A
         // RuntimeException or UnsatisfiedLinkError is printed and then ignored, so platform
         // selection still runs.
         for (Map.Entry entry : (Set<Map.Entry>)SystemProperties.properties.entrySet()) {
            SystemProperties.setProperty((String)entry.getKey(), (String)entry.getValue());
         }
      } catch (RuntimeException e) {
         System.err.println("Possibly running android unit test without robolectric");
         e.printStackTrace();
      } catch (UnsatisfiedLinkError e) {
         System.err.println("Possibly running android unit test without robolectric");
         e.printStackTrace();
      }

      boolean androidSupported = AndroidPlatform.isSupported;
      Features fallback = null;
      PlatformSupport platform;
      if (androidSupported) {
         platform = new AndroidPlatform();
      } else {
         platform = null;
      }
      if (platform == null) {
         platform = Features.isSupported ? new Features() : fallback;
      }

      if (platform == null) {
         throw new IllegalStateException("Expected Android API level 21+ but was " + Build.VERSION.SDK_INT);
      }
      instance = platform;
      // The logger is named after OkHttpClient, and createAllocationStack checks that same
      // logger's level.
      logger = Logger.getLogger(OkHttpClient.class.getName());
   }

   public abstract void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException;

   public void connectSocket(Socket socket, InetSocketAddress address, int connectTimeout) throws IOException {
      address.getClass();
      // connectTimeout is in milliseconds, as Socket.connect expects, and 0 means wait without
      // limit.
      socket.connect(address, connectTimeout);
   }

   public abstract CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager);

   public abstract String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

   public void logAllocation(Object stackTrace, String message) {
      // A null stack means no trace was captured because FINE logging was off, so the message gets
      // a hint explaining how to turn it on.
      String text = stackTrace == null
            ? message.concat(" To see where this was allocated, set the OkHttpClient logger level to FINE: Logger.getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);")
            : message;
      Throwable throwable = (Throwable)stackTrace;
      this.log(5, text);
   }

   public abstract boolean isCleartextPermitted(String hostname);

   public abstract void log(int level, String message);

   public abstract SSLContext newSSLContext();

   public Object createAllocationStack() {
      // Captures a stack only when FINE is loggable, so the cost is paid only while debugging.
      // Otherwise it returns null, which logAllocation treats as no trace.
      return logger.isLoggable(Level.FINE) ? new Throwable("response.body().close()") : null;
   }

   @Override
   public final String toString() {
      // Gives the concrete platform class's simple name, for example AndroidPlatform.
      return this.getClass().getSimpleName();
   }
}
