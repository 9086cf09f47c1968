package app.core;

/**
 * Image handle exposing format, size, metadata and per-plane proxies, closable through
 * AutoCloseable.
 */
public interface ImageInfo extends AutoCloseable {
    public int getFormat();

    public DurationSource getMetadata();

    public int getWidth();

    public androidx.camera.core.ImageProxy.PlaneProxy[] getFrames();

    public int getHeight();
}
