/*
 * Reader abstraction the image analyzer works through: it exposes frame acquisition, size,
 * surface, image capacity and rotation, plus listener registration with an executor.
 * recreateProcessor builds one through ArrayFormatter and wraps it in a ReferenceCountedSurface.
 */
package app.core;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface ImageAnalysisPipe {

    // Abstract.

    void close();
    void flushPending();
    androidx.camera.core.ImageProxy acquireLatestImage();
    androidx.camera.core.ImageProxy acquireNextImage();
    int getHeight();
    Surface getSurface();
    int getWidth();
    int getMaxImages();
    int getRotation();
    void setAnalyzer(
            androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener analyzer,
            Executor executor
    );
}
