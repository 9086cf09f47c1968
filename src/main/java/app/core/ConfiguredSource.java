/*
 * Wraps a SensorCharacteristics and forwards every call to it through ForwardingWrapper2. The one
 * exception is getImplementation, which returns the wrapped object itself. The CameraSetup is
 * stored, and prepare() is called on it once during construction.
 */
package app.core;

import androidx.camera.core.impl.Config;

public final class ConfiguredSource extends ForwardingWrapper2 {
    public final SensorCharacteristics wrapped;
    public final CameraSetup config;

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final SensorCharacteristics getImplementation() {
        // Returns the wrapped object directly rather than asking it for its own implementation, so
        // callers reach this wrapper's delegate.
        return this.wrapped;
    }

    @Override
    public final boolean isValid() {
        return this.delegate.isValid();
    }

    public ConfiguredSource(SensorCharacteristics sensorCharacteristics, CameraSetup cameraSetup) {
        super(sensorCharacteristics);
        this.wrapped = sensorCharacteristics;
        this.config = cameraSetup;
        cameraSetup.prepare();
        Config.Option configOption = CameraSetup.IS_POSTVIEW_SUPPORTED;
        Boolean bool = Boolean.FALSE;
        ((Boolean) cameraSetup.getOptionOrDefault(configOption, bool)).booleanValue();
        ((Boolean) cameraSetup.getOptionOrDefault(CameraSetup.IS_CAPTURE_PROCESS_PROGRESS_SUPPORTED, bool)).booleanValue();
    }
}
