/*
 * A ConfigurationException built from a Fragment and a message string, both passed unchanged to
 * its parent.
 */
package app.core;

public final class NamedReference extends ConfigurationException {
    public NamedReference(androidx.fragment.app.Fragment configSource, String str) {
        super(configSource, str);
    }
}
