package app.core;

import android.util.Size;

public final class SizedSurfaceInfo extends ReleaseCallback {
    public final Object lock = new Object();
    public final DurationSource dynamicRange;
    public final int height;
    public final int width;

    /**
     * A null surfaceSize falls back to the wrapped surface's own dimensions. Width and height are
     * fixed at construction and never change.
     */
    public SizedSurfaceInfo(ImageInfo surfaceWrapper, Size surfaceSize, DurationSource dynamicRange2) {
        super(surfaceWrapper);
        if (surfaceSize == null) {
            this.width = surfaceWrapper.getWidth();
            this.height = surfaceWrapper.getHeight();
        } else {
            this.width = surfaceSize.getWidth();
            this.height = surfaceSize.getHeight();
        }
        this.dynamicRange = dynamicRange2;
    }

    @Override
    public final DurationSource getDynamicRange() {
        return this.dynamicRange;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
