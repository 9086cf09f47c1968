/*
 * Looks up the protobuf ExtensionRegistry class by name, once, when this class is initialised.
 */
package app.core;

public abstract class ExtensionRegistryLoader {
   public static final Class extensionRegistryClass;

   static {
      Object registryClass;
      try {
         registryClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
      } catch (ClassNotFoundException e) {
         // If the class is not on the classpath, the field stays null, so callers must check it
         // before use.
         registryClass = null;
      }

      extensionRegistryClass = (Class) registryClass;
   }
}
