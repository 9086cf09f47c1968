/*
 * Supplies camera values from one UseCaseCameraConfig: kind 0 passes the config from its lazily
 * created result to cameraGraphFactory and returns the resulting CameraGraph, and any other kind
 * returns that result's stream config map. With kind 0, every get call invokes the factory again.
 */
package app.core;

import androidx.camera.camera2.impl.CameraGraphConfigProvider;
import androidx.camera.camera2.pipe.CameraGraph;

public final class ValueSupplier implements ValueSupplier3 {
    public final int kind;
    public final UseCaseCameraConfig config;

    @Override
    public final Object get() {
        int i = this.kind;
        UseCaseCameraConfig useCaseGraphConfig = this.config;
        switch (i) {
            case 0:
                return (CameraGraph) useCaseGraphConfig.cameraGraphFactory.invoke(
                        ((CameraGraphConfigProvider.CameraGraphCreationResult) useCaseGraphConfig.lazyCreationResult.getValue()).getConfig());
            default:
                return ((CameraGraphConfigProvider.CameraGraphCreationResult) useCaseGraphConfig.lazyCreationResult.getValue()).getStreamConfigMap();
        }
    }

    public ValueSupplier(UseCaseCameraConfig useCaseGraphConfig, int i) {
        this.kind = i;
        this.config = useCaseGraphConfig;
    }
}
