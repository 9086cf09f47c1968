package app.core;

public final class CameraUnavailable extends CameraError {

    public final String camera;

    public CameraUnavailable(String camera) {
        this.camera = camera;
    }

    @Override
    public final String toString() {
        String str = this.camera;
        // The camera id is passed through describe rather than printed raw.
        return "CameraUnavailable(camera=" + CameraIdsKt.describe(str) + ")";
    }
}
