/*
 * Provider that builds a new SponsorRegistry on each get(), from the remote config handler and app
 * preferences taken from its two sources.
 */
package app.core;

public final class TransitionProvider implements ScopedMarker {
    public final StreamHelper context;
    public final ScopedMarker fixture;
    public final ScopedMarker clock;

    public TransitionProvider(StreamHelper exception, ScopedMarker marker, ScopedMarker markerProvider) {
        this.context = exception;
        this.fixture = marker;
        this.clock = markerProvider;
    }

    @Override
    public Object get() {
        RemoteConfigHandler handler = (RemoteConfigHandler) this.fixture.get();
        AppPreferences repository = (AppPreferences) this.clock.get();
        // These calls fail with NullPointerException if the context or either supplied object is
        // null; the context is not passed on.
        this.context.getClass();
        handler.getClass();
        repository.getClass();

        return new SponsorRegistry(handler, repository);
    }
}
