package app.core;

import android.app.Application;

/**
 * The application's root component, written out by hand: one scoped provider per singleton, each
 * built from the application context and the providers declared above it.
 */
public final class SingletonComponentImpl implements ApplicationComponent {
    public final ScopedMarker contextProvider;
    public final ScopedMarker deviceInfoProvider;
    public final ScopedMarker preferencesProvider;

    public SingletonComponentImpl(Application application) {
        this.contextProvider = () -> application;
        this.deviceInfoProvider = SingleCheckProvider.of(() -> new DeviceInfo((Application) contextProvider.get()));
        this.preferencesProvider = SingleCheckProvider.of(() -> new AppPreferences((Application) contextProvider.get()));
    }
}
