/*
 * Configures a camera capture session from a map of streams to Surfaces and reports the outcome.
 * When configure rejects the surfaces, the config is aborted and the shared WorkerHelper.FAILED is
 * returned. Otherwise a table built from the map and the stored StreamGraph is wrapped in a
 * CaptureSuccess.
 */
package app.core;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CaptureSessionFactory implements SessionFactory {

    public final StreamGraph surfaceFactory;

    public CaptureSessionFactory(final StreamGraph surfaceFactory,
                                 final IoScope ioExecutor) {
        // The IO scope is only null-checked here; it is not stored.
        ioExecutor.getClass();
        this.surfaceFactory = surfaceFactory;
    }

    @Override
    public final CaptureOutcome create(
            final Session2 cameraCaptureSession,
            final Map streamMap,
            final Config captureConfig) {
        cameraCaptureSession.getClass();
        streamMap.getClass();
        captureConfig.getClass();
        final ArrayList surfaces = new ArrayList<>(streamMap.size());

        // Only the map values are used, in the map's iteration order, and each must be a Surface
        // or the cast throws ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) streamMap.entrySet()) {
            surfaces.add((Surface) entry.getValue());
        }

        if (!cameraCaptureSession.configure(surfaces, captureConfig)) {
            cameraCaptureSession.toString();
            Objects.toString(captureConfig);
            captureConfig.abort();
            return WorkerHelper.FAILED;
        } else {
            kotlin.collections.builders.MapBuilder cameraIdMap = BaseAdapter2.buildTable(streamMap, this.surfaceFactory);
            return new CaptureSuccess(Objects.requireNonNull(Dispatcher.kind), cameraIdMap);
        }
    }
}
