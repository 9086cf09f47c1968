/*
 * Keeps a ComponentFactory with two volatile slots for a CameraController and a handler, so that
 * once set they are visible across threads.
 */
package app.core;

public final class LazyComponents {
    public final ComponentFactory factory;
    public volatile CameraController cachedProvider;
    public volatile Callback4 cachedHandler;

    public LazyComponents(ComponentFactory provider) {
        this.factory = provider;
    }
}
