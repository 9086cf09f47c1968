/*
 * Holds one shared RegistryImpl, created when the class initializes.
 */
package app.core;

public abstract class EmptyRegistry {
  public static final RegistryImpl INSTANCE = new RegistryImpl();
}
