/*
 * Holds a ServiceModule as owner and a self reference while implementing many host interfaces; the
 * BidiScanner constructor argument is not stored.
 */
package app.core;

public final class HostWrapper implements HostAccess, LifecycleHook, HostBinding, Marker11, Marker7, StreamListener, HostContract, HostFacet, Bindable, HostFeature, Startable, HostHandle, HostProvider, Marker5, HostRole, HostCapability, HostPort {
    public final HostWrapper self = this;
    public final ServiceModule owner;

    public HostWrapper(ServiceModule serviceModule, BidiScanner bidiScanner) {
        this.owner = serviceModule;
    }
}
