/*
 * Process-wide singleton exposing an observable of quirk settings that starts at a fixed empty
 * configuration.
 */
package app.core;

import androidx.camera.core.impl.MutableStateObservable;

public final class ConfigHolder {
    public static final QuirkSettings EMPTY_CONFIG = new QuirkSettings(true, null,
            null);

    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public final MutableStateObservable cache = MutableStateObservable.withInitialState(EMPTY_CONFIG);
}
