/*
 * Runs one reflective lookup, picked by kind, as a PrivilegedExceptionAction. Kinds 0 to 2 return
 * the public application-protocol Method of SSLEngine, SSLParameters or SSLSocket. Any other kind
 * scans Unsafe's declared fields for one that holds an Unsafe instance.
 */
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import sun.misc.Unsafe;

public final class ReflectiveLookup implements PrivilegedExceptionAction {
  public final int kind;

  public ReflectiveLookup(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object run() throws IllegalAccessException, NoSuchMethodException {
    switch (this.kind) {
      case 0:
        Class engineClass = SSLEngine.class;
        // getMethod throws NoSuchMethodException when the runtime lacks the method, so callers
        // find out about support through the exception.
        return engineClass.getMethod("getApplicationProtocol");
      case 1:
        Class parametersClass = SSLParameters.class;
        return parametersClass.getMethod("setApplicationProtocols", String[].class);
      case 2:
        Class socketClass = SSLSocket.class;
        return socketClass.getMethod("getApplicationProtocol");
      default:
        // Finds the static field holding the Unsafe instance
        Class unsafeClass = Unsafe.class;
        Field[] fields = unsafeClass.getDeclaredFields();
        for (Field field : fields) {
          field.setAccessible(true);
          // Each field is read with no receiver; the first value that is an Unsafe is returned,
          // and null comes back when none is.
          Object value = field.get(null);
          if (unsafeClass.isInstance(value)) {
            return unsafeClass.cast(value);
          }
        }
        return null;
    }
  }
}
