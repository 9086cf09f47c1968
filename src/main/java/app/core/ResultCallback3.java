/*
 * Callback receiving a failure for a surface, progress with an index, surface and camera graph,
 * and completion.
 */
package app.core;

import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.core.impl.DeferrableSurface;

public interface ResultCallback3 {
    void onFailure(DeferrableSurface pendingSurface);

    void onProgress(int i, DeferrableSurface pendingSurface, CameraGraph cameraDeviceHandle);

    void onComplete();
}
