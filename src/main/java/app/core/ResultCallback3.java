package app.core;

public interface ResultCallback3 {
    void onFailure(PendingSurface pendingSurface);

    void onProgress(int i, PendingSurface pendingSurface, CameraDeviceHandle cameraDeviceHandle);

    void onComplete();
}
