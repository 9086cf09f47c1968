/*
 * Selector attribute with no selector yet: getConfigSelector always throws IllegalStateException.
 */
package app.core;

public final class PendingResolution extends ConfigSelectorAttribute {
    @Override // app.core.ConfigSelectorAttribute
    public final GifState getConfigSelector() {
        throw new IllegalStateException("Resolution is pending");
    }
}
