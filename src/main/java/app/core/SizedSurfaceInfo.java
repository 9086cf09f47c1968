/*
 * Wraps an ImageProxy so its reported width, height and image info can be replaced, while
 * ForwardingImageProxy sends all other calls to the wrapped image. The size is fixed at
 * construction: the given Size when non-null, otherwise the wrapped image's dimensions at that
 * moment.
 */
package app.core;

import android.util.Size;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class SizedSurfaceInfo extends ForwardingImageProxy {
    public final Object lock = new Object();
    public final ImageInfo dynamicRange;
    public final int height;
    public final int width;

    public SizedSurfaceInfo(ImageProxy surfaceWrapper, Size surfaceSize, ImageInfo dynamicRange2) {
        super(surfaceWrapper);
        if (surfaceSize == null) {
            this.width = surfaceWrapper.getWidth();
            this.height = surfaceWrapper.getHeight();
        } else {
            this.width = surfaceSize.getWidth();
            this.height = surfaceSize.getHeight();
        }
        // getImageInfo returns this value instead of the wrapped image's info, even when it is
        // null.
        this.dynamicRange = dynamicRange2;
    }

    @Override
    public final ImageInfo getImageInfo() {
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
