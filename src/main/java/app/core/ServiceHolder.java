/*
 * Links a ServiceHolder to its owning ServiceModule. Its state is created from
 * RepeatingController.defaultEncoder through SingleCheckProvider.of.
 */
package app.core;

public final class ServiceHolder implements Lifecycle2, Lookup, Closeable2 {
    public final ServiceHolder self;
    public final ServiceModule owner;
    public final ScopedMarker state;

    public ServiceHolder(ServiceModule owner) {
        this.self = this;
        this.owner = owner;
        this.state = SingleCheckProvider.of(RepeatingController.defaultEncoder);
    }
}
