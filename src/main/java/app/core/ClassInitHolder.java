/*
 * Loading this class runs ExtensionRegistryHolder2.getExtensionRegistry() once, in its static
 * initializer.
 */
package app.core;

public final class ClassInitHolder implements MessageParser
{
    static {
        ExtensionRegistryHolder2.getExtensionRegistry();
    }
}
