/*
 * Exposes a result ChangeListener and a ListPair handle.
 */
package app.core;

public interface ProviderSource {
    ChangeListener getResult();
    ListPair getHandle();
}
