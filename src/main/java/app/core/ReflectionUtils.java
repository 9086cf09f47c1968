/*
 * Picks a Kotlin ReflectionFactory once when the class loads. It uses the full kotlin-reflect
 * implementation when that class can be loaded and the basic factory otherwise. wrap turns a Java
 * class into a ClassReference.
 */
package app.core;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;

public class ReflectionUtils {

  public static final ReflectionFactory FACTORY;

  public static ClassReference wrap(final Class clazz) {
    FACTORY.getClass();
    return new ClassReference(clazz);
  }

  static {
    ReflectionFactory factory;
    factory = null;
    try {
      // Any of the caught loading failures leaves factory null, and the basic factory is used
      // below.
      factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    } catch (final ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignore) {
    }
    if (factory == null) {
      factory = new ReflectionFactory();
    }
    FACTORY = factory;
  }
}
